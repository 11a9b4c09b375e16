/*
 * Forwards a key to dataSource.a.b as a suspending step, without checking it.
 */
package app.settings3

import S.K1_2

suspend fun removeStoredValueCoroutine(dataSource: K1_2, key: String) {
    dataSource.a.b(key)
}
