package com.ixlelia.lhgroupapp.webview.message.norrino

import com.squareup.moshi.Moshi

import polymorphic.PolymorphicAdapterFactory

import adapters.DefaultAdapterFactory

internal class NorriNoMessageParser {
    /**
     * The labels must match the constants in NorriNoWebMessage. Unlike
     * RefXWebMessageParser, this parser sets no fallback adapter.
     */
    private val moshi = Moshi.Builder()
        .a(
            PolymorphicAdapterFactory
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
        .c(DefaultAdapterFactory())
        .build()

    /**
     * Any exception and a JSON null both become Unknown, so this never throws.
     */
    fun parseMessage(message: String): NorriNoWebMessage {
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
