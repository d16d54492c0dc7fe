package com.ixlelia.lhgroupapp.home.data.model

/**
 * Digit counts for writing a currency amount in a locale.
 */
data class PriceFormattingCurrencyOptionsDefaultResponse(
    val minimumIntegerDigits: Int,
    val minimumFractionDigits: Int,
    val maximumFractionDigits: Int,
)
