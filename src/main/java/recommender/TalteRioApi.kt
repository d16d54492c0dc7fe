package recommender

import BD.a_2
import BD.f_2
import BD.j_2
import BD.o_2
import BD.s_2
import app.mapper.StringHeaders
import com.ixlelia.lhgroupapp.home.data.model.DefaultAirportResponse
import com.ixlelia.lhgroupapp.home.data.model.TalteRioOriginsListResponse
import com.ixlelia.lhgroupapp.home.data.model.TalteRioRequestBody
import com.ixlelia.lhgroupapp.home.data.model.TalteRioResponse
import com.ixlelia.lhgroupapp.home.data.model.PriceFormattingLocaleResponse

/**
 * Every method takes its headers as a StringHeaders argument, so each caller chooses the header
 * set per call.
 */
interface TalteRioApi {
    @f_2("secured/api/bestprice/fareteaser/recommend")
    suspend fun getFareTeaserRecommendations(
        @j_2 talteRioHeaders: StringHeaders,
    ): TalteRioOriginsListResponse

    /**
     * The name given to s_2 must match the {iata_code} placeholder in the path exactly, or
     * iataCode is not filled in.
     */
    @o_2("secured/api/bestprice/fareteaser/offers/{iata_code}")
    suspend fun postFareTeaserOffers(
        @j_2 talteRioHeaders: StringHeaders,
        @s_2("iata_code") iataCode: String,
        @a_2 talteRioRequestBody: TalteRioRequestBody,
    ): TalteRioResponse

    @f_2("api/catalogs/localeData")
    suspend fun getPriceFormattingLocale(
        @j_2 talteRioHeaders: StringHeaders,
    ): PriceFormattingLocaleResponse

    @f_2("secured/api/core/booking/defaultairport")
    suspend fun getDefaultAirport(
        @j_2 talteRioHeaders: StringHeaders,
    ): DefaultAirportResponse
}
