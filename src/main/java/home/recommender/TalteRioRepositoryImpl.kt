/*
 * Fetches fare-teaser recommendation data from TalteRioApi and maps it into domain models, sending
 * the portal language, site and portal name as headers. Origins are combined with a default
 * airport that becomes null when its request fails. Offer requests also make sure the price
 * formatter has the current language and site before the response is mapped. The API calls inside
 * each function run one after another.
 */
package home.recommender

import app.airport3.AirportRepository
import recommender.TalteRioApi
import app.config2.GeneralConfig
import app.legacy2.PriceFormatter
import app.locale2.ApplicationLocaleProvider
import app.mapper.DefaultAirportResponseMapper
import app.mapper.TalteRioMapper
import app.mapper.TalteRioOriginsMapper
import app.mapper.TalteRioRequestBodyMapper
import app.mapper.StringMap as RequestHeaders
import app.recommender.DefaultAirport
import app.recommender.TalteRio
import app.recommender.TalteRioOrigins
import app.recommender.TalteRioRequest
import java.util.concurrent.CancellationException

class TalteRioRepositoryImpl(
    private val apiService: TalteRioApi,
    private val generalConfig: GeneralConfig,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val priceFormatter: PriceFormatter,
    private val talteRioRequestBodyMapper: TalteRioRequestBodyMapper,
    private val talteRioOriginsMapper: TalteRioOriginsMapper,
    private val talteRioMapper: TalteRioMapper,
    private val defaultAirportResponseMapper: DefaultAirportResponseMapper,
) : AirportRepository {

    override suspend fun getTalteRioOrigins(): TalteRioOrigins {
        // The default airport is fetched before the recommendations, and its failure does not stop
        // them. A failure of getFareTeaserRecommendations itself is thrown to the caller.
        val defaultAirport = getDefaultAirport()
        val response =
            apiService.getFareTeaserRecommendations(buildHeaders())
        return talteRioOriginsMapper.toDestinationOrigins(
            response,
            defaultAirport
        )
    }

    override suspend fun getTalteRio(
        iataCode: String,
        requestModel: TalteRioRequest
    ): TalteRio {
        // Headers are built once and reused for both the offers call and the locale call, so both
        // send the same language and site.
        val headers = buildHeaders()
        val requestBody = talteRioRequestBodyMapper.toRequestBody(requestModel)
        val response = apiService.postFareTeaserOffers(headers, iataCode, requestBody)
        // The price formatting locale is registered before the response is mapped
        if (
            !priceFormatter.hasLocale(
                applicationLocaleProvider.getLanguage(),
                applicationLocaleProvider.getSite()
            )
        ) {
            // The locale is fetched from the API only when the formatter lacks the current
            // language and site pair, and it is registered together with the site.
            priceFormatter.registerLocale(
                apiService.getPriceFormattingLocale(headers),
                applicationLocaleProvider.getSite()
            )
        }
        return talteRioMapper.toDestinationRecommendations(response)
    }

    suspend fun getDefaultAirport(): DefaultAirport? = try {
        apiService.getDefaultAirport(
            buildHeaders()
        ).let(defaultAirportResponseMapper::toDefaultAirport)
    } catch (exception: Exception) {
        // Cancellation is propagated; any other failure means no default airport
        if (exception is CancellationException) {
            // java.util.concurrent.CancellationException is the type that coroutine cancellation
            // uses, so rethrowing it keeps the caller's cancellation working.
            throw exception
        }
        null
    }

    private fun buildHeaders(): RequestHeaders {
        // The values are read from the providers on every call, so a change of language or site
        // applies to the next request.
        return RequestHeaders().apply {
            put("X-Portal-Language", applicationLocaleProvider.getLanguage())
            put("X-Portal-Site", applicationLocaleProvider.getSite())
            put("X-Portal", generalConfig.getPortal())
        }
    }

}
