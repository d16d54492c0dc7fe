/*
 * Models the messages NorriNoMessageParser returns: two booking requests with the same fields and
 * the Unknown fallback. Each passes its fixed type string to the base constructor.
 * BookingRequestPayload lets callers read targetURL and parameters without caring which request
 * kind arrived.
 */
package com.ixlelia.lhgroupapp.webview.message.norrino

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The type property comes from each subclass's constant, not from the incoming JSON, whose own
 * "type" member the subtype adapters skip.
 */
sealed class NorriNoWebMessage(
    @Suppress("ConstructorParameterNaming") @Json(name = TYPE)
    val type: String
) {
    sealed interface BookingRequestPayload {
        val parameters: List<BookingWebParameters>
        val targetURL: String
    }

    @JsonClass(generateAdapter = true)
    data class BookingRequest(
        @Json(name = "targetURL")
        override val targetURL: String,
        @Json(name = "parameters")
        override val parameters: List<BookingWebParameters>
    ) :
        NorriNoWebMessage(BOOKING_REQUEST),
        BookingRequestPayload

    @JsonClass(generateAdapter = true)
    data class OfferBookingRequest(
        @Json(name = "targetURL")
        override val targetURL: String,
        @Json(name = "parameters")
        override val parameters: List<BookingWebParameters>
    ) :
        NorriNoWebMessage(OFFER_BOOKING_REQUEST),
        BookingRequestPayload

    @JsonClass(generateAdapter = true)
    data class BookingWebParameters(
        @Json(name = "key")
        val key: String,
        @Json(name = "values")
        val values: List<String>
    )

    /**
     * Returned by NorriNoMessageParser when parsing throws or yields null.
     */
    data object Unknown : NorriNoWebMessage(UNKNOWN)

    companion object {
        // Type key and message types
        const val TYPE = "type"
        /**
         * These labels must match the ones NorriNoMessageParser registers, which repeats
         * them as literals.
         */
        const val BOOKING_REQUEST = "NorriNoBookingRequest"
        const val OFFER_BOOKING_REQUEST = "OfferBookingRequest"
        /**
         * It is private and registered with no parser, so no incoming label can select Unknown.
         */
        private const val UNKNOWN = "NorriNoUnknown"
    }
}
