package com.ixlelia.lhgroupapp.home.data.model

/**
 * Fare teaser offers for one origin, all priced in the one currency given here.
 */
data class TalteRioResponse(
    val talteRioOffers: List<Offer>,
    val currency: String,
    val currencySymbol: String,
    val currencySymbolPrefixed: Boolean,
    val decisionId: String,
) {
    data class Offer(
        val topDeal: Boolean,
        val city: String,
        val cityName: String,
        val cityNameUrl: String,
        val price: Double,
    )
}
