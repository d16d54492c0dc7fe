/*
 * Converts JourneyResponse to and from a JSON object with the keys bookings, productIds and
 * returnParams, each handled by a nested Moshi adapter obtained once from the Moshi instance in
 * the constructor. Reading walks the object's keys through the options table and stores each value
 * in a local. The response is built only after the closing brace, so key order in the input does
 * not matter. Writing emits the three keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

class JourneyResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JourneyResponse>() {

  /**
   * selectName returns an index into this list: 0 is bookings, 1 is productIds and 2 is
   * returnParams. Reordering this list means reordering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookings", "productIds",
      "returnParams")

  private val bookingsAdapter: JsonAdapter<List<Booking>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Booking::class.java), emptySet(),
      "bookings")

  private val productIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "productIds")

  private val returnParamsAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "returnParams")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): JourneyResponse {
    var bookings: List<Booking>? = null
    var productIds: List<String>? = null
    var returnParams: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null throws through unexpectedNull, while a repeated key simply
      // overwrites the value read before it.
      when (reader.selectName(options)) {
        0 -> bookings = bookingsAdapter.fromJson(reader) ?: throw unexpectedNull("bookings",
            "bookings", reader)
        1 -> productIds = productIdsAdapter.fromJson(reader) ?: throw unexpectedNull("productIds",
            "productIds", reader)
        2 -> returnParams = returnParamsAdapter.fromJson(reader) ?: throw unexpectedNull(
            "returnParams", "returnParams", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys are required, and any still null here throws through missingProperty. For
    // example, {"bookings":[]} alone fails on productIds, because the arguments are checked in
    // order.
    return JourneyResponse(
        bookings = bookings ?: throw missingProperty("bookings", "bookings", reader),
        productIds = productIds ?: throw missingProperty("productIds", "productIds", reader),
        returnParams = returnParams ?: throw missingProperty("returnParams", "returnParams",
            reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: JourneyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookings")
    bookingsAdapter.toJson(writer, value_.bookings)
    writer.name("productIds")
    productIdsAdapter.toJson(writer, value_.productIds)
    writer.name("returnParams")
    returnParamsAdapter.toJson(writer, value_.returnParams)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("JourneyResponse").append(')') }
}
