/*
 * Converts VoucherResponse to and from a JSON object with the keys "voucherType" and "flight".
 * Each nested object is delegated to an adapter that Moshi supplies for its type, looked up once
 * when this adapter is built. Reading collects both fields in any order, skips unknown keys and
 * fails if either field is null or absent; writing always emits both keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.repository.voucher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VoucherResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VoucherResponse>() {
    /**
     * Key positions here are the numbers selectName returns, so reordering this list needs the
     * when branches in fromJson changed to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("voucherType", "flight")

    private val voucherTypeAdapter: JsonAdapter<VoucherTypeResponse> =
        moshi.adapter(
            VoucherTypeResponse::class.java,
            emptySet(), "voucherType"
        )

    private val flightAdapter: JsonAdapter<FlightResponse> =
        moshi.adapter(FlightResponse::class.java,
            emptySet(), "flight")

    override fun fromJson(reader: JsonReader): VoucherResponse {
        reader.beginObject()
        var voucherType: VoucherTypeResponse? = null
        var flight: FlightResponse? = null
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, since each match simply overwrites
            // the local variable.
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null throws JsonDataException at once rather than leaving
                    // the field unset.
                    voucherType = voucherTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "voucherType",
                        "voucherType", reader
                    )
                }
                1 -> {
                    flight = flightAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "flight",
                        "flight", reader
                    )
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // whole value must be skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The null checks run only after the whole object has been read, so an absent key is
        // reported after endObject rather than at the point it was expected.
        return VoucherResponse(
            voucherType = voucherType ?: throw Util.missingProperty(
                "voucherType", "voucherType",
                reader
            ),
            flight = flight ?: throw Util.missingProperty("flight", "flight", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VoucherResponse?) {
        if (value_ == null) {
            // Null input is rejected outright; wrapping the adapter with nullSafe lets a null be
            // written as JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("voucherType")
        voucherTypeAdapter.toJson(writer, value_.voucherType)
        writer.name("flight")
        flightAdapter.toJson(writer, value_.flight)
        writer.endObject()
    }

    /**
     * The capacity 37 is only an initial size hint for the builder and does not limit the text.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("VoucherResponse").append(')')
    }
}
