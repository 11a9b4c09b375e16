// Stands in for the Qonversion SDK's product (com.qonversion.android.sdk.dto.products.QProduct).
package com.qonversion.android.sdk.dto.products

data class QProduct(
    val qonversionID: String,
    val storeID: String?,
    val basePlanID: String?,
)
