/*
 * Reads and writes AirlineResponseAirline JSON by hand with Moshi's streaming API. fromJson walks
 * the object's keys once, sends each known name by its options index to a delegate adapter, and
 * checks the required fields after the object closes. toJson writes the three fields in a fixed
 * order.
 */
package com.ixlelia.lhgroupapp.core.api.airline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AirlineResponseAirlineJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirlineResponseAirline>() {
    /**
     * Indices 0, 1 and 2 here are the cases matched in fromJson, so the order must stay in sync.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "codeICAO", "title")
    private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val codeICAOAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "codeICAO")
    private val titleAdapter: JsonAdapter<AirlineResponseTitle> = moshi.adapter(AirlineResponseTitle::class.java,
            emptySet(), "title")
    
    override fun fromJson(reader: JsonReader): AirlineResponseAirline {
        reader.beginObject()
        var code: String? = null
        var codeICAO: String? = null
        var title: AirlineResponseTitle? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for code fails here; a key that never appears fails
                    // only later, at construction.
                    code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code" , reader)
                }
                1 -> {
                    codeICAO = codeICAOAdapter.fromJson(reader)
                    // codeICAO is optional, so null is accepted.
                }
                2 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // Consumes the unknown key's value so that the next hasNext sees the following
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"code":"AB","title":{"EN":"X"}} builds an airline with codeICAO null, while
        // dropping title throws missingProperty.
        return AirlineResponseAirline(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            codeICAO = codeICAO,
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: AirlineResponseAirline?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("codeICAO")
        // Whether a null codeICAO is emitted depends on the writer's serializeNulls setting.
        codeICAOAdapter.toJson(writer, value_.codeICAO)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
    
    /**
     * Initial capacity 44 equals the result's length, 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AirlineResponseAirline").append(')')
    }
}
