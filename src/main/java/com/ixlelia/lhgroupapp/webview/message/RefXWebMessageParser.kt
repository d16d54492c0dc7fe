/*
 * Turns a JSON string into a RefXWebMessage by reading its "type" member. Three labels go to their
 * own subtypes through Moshi's polymorphic adapter. Any other label is handed to the inner
 * fallback adapter, which knows two more labels and otherwise yields Unknown. parseMessage wraps
 * the whole lookup so that bad input also ends as Unknown.
 */
package com.ixlelia.lhgroupapp.webview.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class RefXWebMessageParser {
    /**
     * The reflective Kotlin factory is added last, so Moshi's standard factories are asked first.
     */
    private val moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory
                .of(RefXWebMessage::class.java, "type")
                .withSubtype(
                    RefXWebMessage.BasketChanged::class.java,
                    "RefXBasketChanged"
                )
                .withSubtype(
                    RefXWebMessage.BookingConfirmed::class.java,
                    "RefXBookingConfirmed"
                )
                .withSubtype(
                    RefXWebMessage.PageChanged::class.java,
                    "RefXPageChange"
                )
                .withFallbackJsonAdapter(RefXWebMessageTypeAdapter())
        )
        .addLast(KotlinJsonAdapterFactory())
        .build()

    fun parseMessage(message: String): RefXWebMessage {
        // A null result and any Exception both become Unknown, so callers need no error handling.
        // Examples are malformed JSON or an object with no "type" member.
        return try {
            moshi.adapter(RefXWebMessage::class.java).fromJson(message)
                ?: RefXWebMessage.Unknown
        } catch (
            @Suppress(
                "InstanceOfCheckForException",
                "SwallowedException",
                "TooGenericExceptionCaught"
            ) e: Exception
        ) {
            RefXWebMessage.Unknown
        }
    }

    inner class RefXWebMessageTypeAdapter : JsonAdapter<Any>() {
        /**
         * Moshi calls this for any label not registered above and passes the whole object. It
         * reads every member, keeps the last "type" string and skips the rest. For example,
         * {"type":"RefXFlowEnd","id":3} gives BookingFinished.
         */
        override fun fromJson(reader: JsonReader): Any {
            reader.beginObject()

            var type = ""

            while (reader.hasNext()) {
                if (reader.nextName() == "type") {
                    type = reader.nextString()
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()

            return when (type) {
                "RefXAkamaiError" -> RefXWebMessage.AkamaiError
                "RefXFlowEnd" -> RefXWebMessage.BookingFinished
                else -> RefXWebMessage.Unknown
            }
        }

        override fun toJson(
            writer: JsonWriter,
            value: Any?
        ) {
            // Writing is not supported; nothing is written.
        }
    }
}
