// Stands in for the Qonversion SDK's error (com.qonversion.android.sdk.dto.QonversionError).
package com.qonversion.android.sdk.dto

class QonversionError(
    val code: QonversionErrorCode,
    val description: String,
    val additionalMessage: String,
)

enum class QonversionErrorCode {
    BillingUnavailable,
    CanceledPurchase,
}
