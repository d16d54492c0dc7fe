/*
 * Converts the JSON object for BookingResponseBoundIrreg to and from three required Boolean
 * properties, using one shared Moshi Boolean adapter. fromJson matches each key against a prebuilt
 * option table and keeps the values in local nullable variables. It builds the object only after
 * the closing brace, so a missing key and an explicit null both end in an exception. toJson writes
 * all three keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BookingResponseBoundIrregJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingResponseBoundIrreg>() {
  /**
   * The order of these names sets the indexes that selectName returns below, so adding or
   * reordering a name means renumbering the matching when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offerSelfServiceCheckin",
      "goodForTrain", "offerServiceCenter")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "offerSelfServiceCheckin")

  public override fun fromJson(reader: JsonReader): BookingResponseBoundIrreg {
    reader.beginObject()
    // Null here means the key has not been seen yet; a repeated key simply overwrites the earlier
    // value.
    var offerSelfServiceCheckin: Boolean? = null
    var goodForTrain: Boolean? = null
    var offerServiceCenter: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> offerSelfServiceCheckin = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("offerSelfServiceCheckin", "offerSelfServiceCheckin", reader)
        1 -> goodForTrain = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("goodForTrain", "goodForTrain", reader)
        2 -> offerServiceCenter = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("offerServiceCenter", "offerServiceCenter", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the three keys was absent from the object, a missing-property error is thrown here
    // and no default is used.
    return BookingResponseBoundIrreg(
        offerSelfServiceCheckin = offerSelfServiceCheckin ?: throw
            Util.missingProperty("offerSelfServiceCheckin", "offerSelfServiceCheckin", reader),
        goodForTrain = goodForTrain ?: throw Util.missingProperty("goodForTrain", "goodForTrain", reader),
        offerServiceCenter = offerServiceCenter ?: throw Util.missingProperty("offerServiceCenter",
            "offerServiceCenter", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingResponseBoundIrreg?) {
    // A null value throws instead of producing JSON null; callers that need nulls wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offerSelfServiceCheckin")
    booleanAdapter.toJson(writer, value_.offerSelfServiceCheckin)
    writer.name("goodForTrain")
    booleanAdapter.toJson(writer, value_.goodForTrain)
    writer.name("offerServiceCenter")
    booleanAdapter.toJson(writer, value_.offerServiceCenter)
    writer.endObject()
  }

  /**
   * The capacity 47 is the exact length of "GeneratedJsonAdapter(BookingResponseBoundIrreg)": 21
   * plus 25 plus 1.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BookingResponseBoundIrreg").append(')') }
}
