/*
 * Exposes the expirationDate of a Parse object of class "Workaround" as a read-only Date, through
 * ParseFieldDelegate.
 */
package kz.torvelin.fitjournal.feature.subscription.data.entity

import com.parse.ParseClassName
import com.parse.ParseObject
import java.util.Date
import kz.torvelin.fitjournal.common.utils.Keep
import delegate.ParseFieldDelegate

@Keep
@ParseClassName("Workaround")
internal class B4WorkaroundObject : ParseObject() {
    val expirationDate: Date by ParseFieldDelegate()
}
