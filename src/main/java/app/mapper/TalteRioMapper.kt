/*
 * Builds the domain recommendation from the service response. Each offer is copied with a display
 * price formatted for the app's language and country and an image URL made from its city, while
 * currency, symbol and decision id come from the top level of the response. Offers keep their
 * order.
 */
package app.mapper

import app.image.TalteRioImageUrlCreator
import app.legacy2.PriceFormatter
import app.locale2.ApplicationLocaleProvider
import app.recommender.TalteRio
import app.recommender.TalteRioOffer
import com.ixlelia.lhgroupapp.home.data.model.TalteRioResponse

internal class TalteRioMapper(
    private val talteRioImageUrlCreator: TalteRioImageUrlCreator,
    private val priceFormatter: PriceFormatter,
    private val applicationLocaleProvider: ApplicationLocaleProvider
) {

    fun toDestinationRecommendations(response: TalteRioResponse): TalteRio {
        with(response) {
            val offers =
                talteRioOffers.map { talteRioOffer ->
                    with(talteRioOffer) {
                        // Currency and symbol fields are qualified with response, so every offer
                        // uses the response-wide currency; the locale is read again for each
                        // offer.
                        TalteRioOffer(
                            isDeal = topDeal,
                            city = city,
                            cityName = cityName,
                            cityNameUrl = cityNameUrl,
                            formattedPrice = priceFormatter.formatPrice(
                                language = applicationLocaleProvider.language,
                                country = applicationLocaleProvider.country,
                                price = price,
                                currencySymbol = response.currencySymbol,
                                currencySymbolPrefixed = response.currencySymbolPrefixed,
                                priceSuffix = "*"
                            ),
                            price = price,
                            currency = response.currency,
                            destinationImageUrl = talteRioImageUrlCreator.createImageUrl(
                                destination = talteRioOffer.city
                            )
                        )
                    }
                }
            return TalteRio(
                talteRioOffers = offers,
                currency = response.currency,
                currencySymbol = response.currencySymbol,
                currencySymbolPrefixed = response.currencySymbolPrefixed,
                decisionId = decisionId
            )
        }
    }
}
