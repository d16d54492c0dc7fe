/*
 * Reads and writes NorriNoWebMessage.OfferBookingRequest with the same two members and checks as
 * the BookingRequest adapter. Only the constructed class differs, so the type property becomes
 * "OfferBookingRequest". As with the others, Moshi finds it by its class name and builds it
 * through its Moshi constructor.
 */
package com.ixlelia.lhgroupapp.webview.message.norrino

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


class NorriNoWebMessage_OfferBookingRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<NorriNoWebMessage.OfferBookingRequest>() {
    /**
     * Index 0 is "targetURL" and 1 is "parameters", and selectName answers -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("targetURL", "parameters")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "targetURL")
    private val parametersAdapter: JsonAdapter<List<NorriNoWebMessage.BookingWebParameters>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NorriNoWebMessage.BookingWebParameters::class.java), emptySet(),
            "parameters")

    /**
     * An initial capacity of 69 covers the 59-character result.
     */
    public override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("NorriNoWebMessage.OfferBookingRequest")
            .append(')')
    }

    public override fun fromJson(reader: JsonReader): NorriNoWebMessage.OfferBookingRequest {
        var targetURL: String? = null
        var parameters: List<NorriNoWebMessage.BookingWebParameters>? = null
        reader.beginObject()
        // For example, {"type":"OfferBookingRequest","targetURL":"u","parameters":[]} skips "type"
        // through -1, then sets targetURL to "u" and parameters to an empty list.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either member throws at once rather than waiting for the
                // missing-property check below.
                0 -> targetURL = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetURL", "targetURL", reader)
                1 -> parameters = this.parametersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameters", "parameters", reader)
            }
        }
        reader.endObject()
        return NorriNoWebMessage.OfferBookingRequest(
            targetURL = targetURL ?: throw Util.missingProperty("targetURL", "targetURL", reader),
            parameters = parameters ?: throw Util.missingProperty("parameters", "parameters", reader)
        )
    }

    /**
     * Writes the members in a fixed order and writes no "type" member, so this adapter's own
     * output carries no label.
     */
    public override fun toJson(writer: JsonWriter, value: NorriNoWebMessage.OfferBookingRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetURL")
        this.stringAdapter.toJson(writer, value.targetURL)
        writer.name("parameters")
        this.parametersAdapter.toJson(writer, value.parameters)
        writer.endObject()
    }
}
