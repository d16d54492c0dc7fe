/*
 * Turns a JSON string into a NorriNoWebMessage by the value of its "type" member, which selects
 * BookingRequest or OfferBookingRequest through Moshi's polymorphic adapter. With no fallback set,
 * any other label makes Moshi throw. parseMessage turns that, like every other Exception or a null
 * result, into Unknown.
 */
package com.ixlelia.lhgroupapp.webview.message.norrino

import com.squareup.moshi.Moshi

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class NorriNoMessageParser {
    /**
     * The labels must match the constants in NorriNoWebMessage. Unlike
     * RefXWebMessageParser, this parser sets no fallback adapter.
     */
    private val moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory
                .of(NorriNoWebMessage::class.java, "type")
                .withSubtype(
                    NorriNoWebMessage.BookingRequest::class.java,
                    "NorriNoBookingRequest"
                )
                .withSubtype(
                    NorriNoWebMessage.OfferBookingRequest::class.java,
                    "OfferBookingRequest"
                )
        )
        .addLast(KotlinJsonAdapterFactory())
        .build()

    fun parseMessage(message: String): NorriNoWebMessage {
        // The subtype adapter gets the whole object, "type" included. It fails if "targetURL" or
        // "parameters" is absent or null, and that also ends as Unknown.
        return try {
            moshi.adapter(NorriNoWebMessage::class.java).fromJson(message)
                ?: NorriNoWebMessage.Unknown
        } catch (
            @Suppress(
                "InstanceOfCheckForException",
                "SwallowedException",
                "TooGenericExceptionCaught"
            ) e: Exception
        ) {
            NorriNoWebMessage.Unknown
        }
    }
}
