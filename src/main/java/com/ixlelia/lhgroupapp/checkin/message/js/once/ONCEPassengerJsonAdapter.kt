/*
 * Reads and writes ONCEPassenger as a JSON object with four named fields. Reading matches each key
 * against a fixed name table and delegates the value to a String, nullable String or Boolean
 * adapter. Only firstName may be absent or null; any other missing or null field throws.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ONCEPassengerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ONCEPassenger>() {
  /**
   * selectName returns the position in this list, so 0 is bookingReference and 3 is
   * documentIssued. The when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookingReference", "firstName",
      "lastName", "documentIssued")

  /**
   * The last argument is the field name Moshi uses in its error messages. A JSON null read through
   * this adapter comes back as null, which fromJson rejects.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookingReference")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "documentIssued")

  /**
   * The capacity of 35 is the exact result length: 21 for "GeneratedJsonAdapter(", 13 for the
   * class name and 1 for ')'.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ONCEPassenger").append(')') }

  /**
   * Fields start as null so that a missing key can be detected after the loop. If a key appears
   * twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): ONCEPassenger {
    var bookingReference: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var documentIssued: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once, while an absent field
        // fails only at construction.
        0 -> bookingReference = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bookingReference", "bookingReference", reader)
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastName", "lastName", reader)
        3 -> documentIssued = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("documentIssued", "documentIssued", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields in the JSON do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"bookingReference":"X","lastName":"Y"} fails with missingProperty for
    // documentIssued, while leaving out firstName gives null.
    return ONCEPassenger(
        bookingReference = bookingReference ?: throw Util.missingProperty("bookingReference", "bookingReference", reader),
        firstName = firstName,
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        documentIssued = documentIssued ?: throw Util.missingProperty("documentIssued", "documentIssued", reader)
    )
  }

  /**
   * Writes the fields in a fixed order. A null firstName goes through the nullable adapter, and
   * the writer's null setting decides whether that key is written.
   */
  override fun toJson(writer: JsonWriter, value_: ONCEPassenger?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookingReference")
    stringAdapter.toJson(writer, value_.bookingReference)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("documentIssued")
    booleanAdapter.toJson(writer, value_.documentIssued)
    writer.endObject()
  }
}
