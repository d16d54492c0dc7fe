/*
 * Reads and writes ExternalLink as a JSON object with a single "url" key. fromJson matches each
 * key against options, skips any unknown keys and builds the object only after the whole JSON
 * object has been consumed. A url that is null or absent throws instead of producing a message,
 * and toJson writes exactly the one key.
 */
package com.ixlelia.lhgroupapp.webview.message.paymenthub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LHPaymentHubWebMessage_ExternalLinkJsonAdapter(moshi: Moshi) :
        JsonAdapter<LHPaymentHubWebMessage.ExternalLink>() {

    /**
     * The index of "url" here, 0, is the branch that selectName maps to in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): LHPaymentHubWebMessage.ExternalLink? {
        reader.beginObject()
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> {
                    // An explicit JSON null for url throws here instead of being stored.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                 }
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                 }
            }
        }
        reader.endObject()
        // A missing url fails only here, after the object is closed: {"other":1} throws, while
        // {"url":"a","other":1} gives ExternalLink("a").
        return LHPaymentHubWebMessage.ExternalLink(
                url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LHPaymentHubWebMessage.ExternalLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("LHPaymentHubWebMessage.ExternalLink").append(')')
    }
}
