/*
 * Converts BookingResponseError to and from a JSON object whose three keys are all required.
 * fromJson collects pnr, statusCode and name into local nullable variables while scanning the
 * keys, skips unknown keys with their values, and builds the object only after the closing brace.
 * toJson writes the three keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BookingResponseErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingResponseError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pnr", "statusCode", "name")

  /**
   * One String adapter serves both pnr and name; the name given at lookup is only that of the
   * first property using it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pnr")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "statusCode")

  public override fun fromJson(reader: JsonReader): BookingResponseError {
    reader.beginObject()
    var pnr: String? = null
    var statusCode: Int? = null
    var name: String? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a JSON null for any of the three throws
      // at once, naming the property.
      when (reader.selectName(options)) {
        0 -> pnr = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pnr", "pnr", reader)
        1 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, because none of the three properties has a default to fall back
    // on.
    return BookingResponseError(
        pnr = pnr ?: throw Util.missingProperty("pnr", "pnr", reader),
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingResponseError?) {
    // A null value throws instead of producing JSON null; callers that need nulls wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pnr")
    stringAdapter.toJson(writer, value_.pnr)
    writer.name("statusCode")
    intAdapter.toJson(writer, value_.statusCode)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * 42 matches the length of "GeneratedJsonAdapter(BookingResponseError)": 21 plus 20 plus 1.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BookingResponseError").append(')') }
}
