/*
 * When invoked, suspends on store.a.b with the key given at construction.
 */
package signin

import S.K1_2

class PreferenceWriteCoroutineC(
    private val store: K1_2,
    private val key: String
) {

    suspend operator fun invoke() {
        store.a.b(key)
    }
}
