/*
 * Groups TalteRio offers with their shared currency display details and decision id.
 */
package app.recommender

data class TalteRio(
    val currency: String,
    val currencySymbol: String,
    val currencySymbolPrefixed: Boolean,
    val decisionId: String,
    val talteRioOffers: List<TalteRioOffer>
)
