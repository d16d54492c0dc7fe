package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

/**
 * SDUI model of journey primary time details
 *
 * @param arrivalDateTime UTC + OFFSET
 * @param connectionInformation Connection information (waiting time, overnight stay, etc.) between the legs in this bound
 * @param departureDateTime UTC + OFFSET
 * @param destination Bound destination
 * @param legs Bound legs
 * @param origin Bound origin
 * @param arrivalDayShift Indicates arrival date compared to the departure date
 * @param isDisabled Whether the component is disabled
 */
data class ObtaFenSduiResponse2(

    @Json(name = "arrivalDateTime")
    val arrivalDateTime: java.time.OffsetDateTime,

    @Json(name = "connectionInformation")
    val connectionInformation: kotlin.String,

    @Json(name = "departureDateTime")
    val departureDateTime: java.time.OffsetDateTime,

    @Json(name = "destination")
    val destination: kotlin.String,

    @Json(name = "legs")
    val legs: kotlin.collections.List<CarrierInfoSduiResponse2>,

    @Json(name = "origin")
    val origin: kotlin.String,

    @Json(name = "arrivalDayShift")
    val arrivalDayShift: kotlin.Int? = 0,

    @Json(name = "isDisabled")
    val isDisabled: kotlin.Boolean? = false

)
