/*
 * Suspend action that calls store.a.b with the key it was built with.
 */
package signin

import S.K1_2

class PreferenceWriteCoroutine(
    private val store: K1_2,
    private val key: String
) {

    suspend operator fun invoke() {
        store.a.b(key)
    }
}
