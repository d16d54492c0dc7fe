/*
 * Declares the Retrofit calls for fare teaser recommendations and offers, price formatting locale
 * data and the default airport. Every suspend function takes its headers as a map supplied by the
 * caller. Retrofit resolves the relative paths against the base URL of the Retrofit instance that
 * creates this interface.
 */
package recommender

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import app.mapper.StringMap as StringHeaders
import com.ixlelia.lhgroupapp.home.data.model.DefaultAirportResponse
import com.ixlelia.lhgroupapp.home.data.model.TalteRioOriginsListResponse
import com.ixlelia.lhgroupapp.home.data.model.TalteRioRequestBody
import com.ixlelia.lhgroupapp.home.data.model.TalteRioResponse
import com.ixlelia.lhgroupapp.home.data.model.PriceFormattingLocaleResponse

interface TalteRioApi {
    /**
     * A GET with no parameters besides the header map, so the whole request is fixed by this path
     * and the caller's headers.
     */
    @GET("secured/api/bestprice/fareteaser/recommend")
    suspend fun getFareTeaserRecommendations(
        @HeaderMap talteRioHeaders: StringHeaders,
    ): TalteRioOriginsListResponse

    /**
     * The name given to Path must match the {iata_code} placeholder in the path exactly, or
     * iataCode is not filled in.
     */
    @POST("secured/api/bestprice/fareteaser/offers/{iata_code}")
    suspend fun postFareTeaserOffers(
        @HeaderMap talteRioHeaders: StringHeaders,
        @Path("iata_code") iataCode: String,
        @Body talteRioRequestBody: TalteRioRequestBody,
    ): TalteRioResponse

    /**
     * Unlike the other three calls, this path has no secured/ prefix.
     */
    @GET("api/catalogs/localeData")
    suspend fun getPriceFormattingLocale(
        @HeaderMap talteRioHeaders: StringHeaders,
    ): PriceFormattingLocaleResponse

    /**
     * Returns the response already converted to DefaultAirportResponse; a failed HTTP status makes
     * the suspend call throw instead of returning.
     */
    @GET("secured/api/core/booking/defaultairport")
    suspend fun getDefaultAirport(
        @HeaderMap talteRioHeaders: StringHeaders,
    ): DefaultAirportResponse
}
