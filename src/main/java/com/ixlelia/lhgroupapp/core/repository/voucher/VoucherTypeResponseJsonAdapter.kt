/*
 * Converts VoucherTypeResponse to and from a JSON object with "monetaryValue" and "currency" keys.
 * Moshi supplies the nested number and string adapters once, at construction, and both fromJson
 * and toJson reuse them. Reading accepts keys in any order, skips unknown ones and throws
 * JsonDataException when a field is null or missing; writing emits both keys, amount first.
 */
package com.ixlelia.lhgroupapp.core.repository.voucher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VoucherTypeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VoucherTypeResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("monetaryValue", "currency")

    /**
     * Asked for with the boxed Double class, so a JSON null can reach the null check below.
     */
    private val monetaryValueAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(),
            "monetaryValue")

    private val currencyAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),
            "currency")

    override fun fromJson(reader: JsonReader): VoucherTypeResponse {
        reader.beginObject()
        var monetaryValue: Double? = null
        var currency: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit null amount fails here instead of being read as zero.
                    monetaryValue = monetaryValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "monetaryValue",
                        "monetaryValue", reader
                    )
                }
                1 -> {
                    currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency",
                        "currency", reader
                    )
                }
                -1 -> {
                    // The unmatched name stays unconsumed after selectName, so it and its value
                    // are skipped together.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice its last value wins; if one never appears, the property named in
        // the error is the one missing.
        return VoucherTypeResponse(
            monetaryValue = monetaryValue ?: throw Util.missingProperty(
                "monetaryValue", "monetaryValue", reader
            ),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VoucherTypeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("monetaryValue")
        monetaryValueAdapter.toJson(writer, value_.monetaryValue)
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    /**
     * 41 only presizes the builder; the resulting string is always
     * "GeneratedJsonAdapter(VoucherTypeResponse)".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("VoucherTypeResponse").append(')')
    }
}
