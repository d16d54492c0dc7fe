package com.ixlelia.lhgroupapp.home.data.model

/**
 * Abbreviates prices from 10^applyFromExp on: the price is divided by 10^exponent and written
 * with replacement after it (e.g. exponent 3, replacement "K").
 */
data class PriceFormattingShortcutResponse(
    val applyFromExp: Int,
    val exponent: Int,
    val replacement: String,
)
