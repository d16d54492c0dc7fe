/*
 * One TalteRio offer: a city, its price both formatted and as a raw Double, and an image URL.
 */
package app.recommender

data class TalteRioOffer(
    val topDeal: Boolean,
    val city: String,
    val cityName: String,
    val cityNameUrl: String,
    val price: String,
    val rawPrice: Double,
    val imageUrl: String,
    val currency: String
)
