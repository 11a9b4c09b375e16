/*
 * A list header for one account, keyed by class name, id and name.
 */
package app.header

import app.account.Account
import app.items.KeyedItem

data class AccountHeaderItem(val account: Account) : KeyedItem {
    override val key: String = AccountHeaderItem::class.java.simpleName + account.id + account.name
}
