/*
 * Parses a payment hub web message from a JSON string by dispatching on its "type" label. The
 * label string passed to the factory has to match TYPE for dispatch to work. Only ExternalLink is
 * registered, and there is no fallback adapter, so any other label makes the adapter throw; parse
 * turns that exception into Unknown.
 */
package com.ixlelia.lhgroupapp.webview.message.paymenthub

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class LHPaymentHubWebMessageParser {

    private val moshi = Moshi.Builder()
            .add(PolymorphicJsonAdapterFactory.of(LHPaymentHubWebMessage::class.java, "type")
                .withSubtype(
                        LHPaymentHubWebMessage.ExternalLink::class.java,
                        LHPaymentHubWebMessage.EXTERNAL_LINK
                )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()

    @Suppress("TooGenericExceptionCaught")
    fun parse(message: String): LHPaymentHubWebMessage {
        return try {
            // Example: {"type":"PHubExternalLink","url":"a"} gives ExternalLink("a"), and
            // {"type":"Other"} gives Unknown.
            moshi.adapter(LHPaymentHubWebMessage::class.java)
                    .fromJson(message)
                    ?: LHPaymentHubWebMessage.Unknown
        } catch(e: Exception) {
            LHPaymentHubWebMessage.Unknown
        }
    }
}
