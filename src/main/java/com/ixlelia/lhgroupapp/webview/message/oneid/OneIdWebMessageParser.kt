/*
 * Turns a raw JSON string from the web view into a OneIdWebMessage by reading only its "type"
 * field. The polymorphic factory registers no subtypes, so every object it reads is handed to
 * OneIdTypeAdapter, which maps the type string to one message object. parse catches any failure
 * and returns Unknown, so callers always get a message and never an exception.
 */
package com.ixlelia.lhgroupapp.webview.message.oneid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class OneIdWebMessageParser {

    private val moshi = Moshi.Builder()
            .add(PolymorphicJsonAdapterFactory.of(OneIdWebMessage::class.java, "type")
                    .withFallbackJsonAdapter(OneIdTypeAdapter())
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()

    @Suppress("TooGenericExceptionCaught")
    fun parse(message: String): OneIdWebMessage {
        return try {
            // A null result from the adapter also becomes Unknown, and the catch below covers any
            // exception thrown while reading, such as malformed JSON.
            moshi.adapter(OneIdWebMessage::class.java)
                    .fromJson(message)
                    ?: OneIdWebMessage.Unknown
        } catch(e: Exception) {
            OneIdWebMessage.Unknown
        }
    }

    inner class OneIdTypeAdapter : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? {
            reader.beginObject()

            var type = ""

            // Every key other than type is skipped, so extra fields never change the result; if
            // type appears twice, the last value wins.
            while(reader.hasNext()) {
                when(reader.nextName()) {
                    "type" -> type = reader.nextString()
                    else -> reader.skipValue()
                }
            }

            reader.endObject()

            println(type)
            // Example: {"type":"AirEMProfileDeleted","x":1} gives AirEMProfileDeleted, while a
            // missing or unlisted type leaves an empty or unmatched string and gives Unknown.
            return when (type) {
                "OneIDAuthenticationRequired" -> OneIdWebMessage.OneIDAuthenticationRequired
                "AirEMProfileDeleted" -> OneIdWebMessage.AirEMProfileDeleted
                else -> OneIdWebMessage.Unknown
            }
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            // Messages are only read; nothing is written.
        }
    }
}
