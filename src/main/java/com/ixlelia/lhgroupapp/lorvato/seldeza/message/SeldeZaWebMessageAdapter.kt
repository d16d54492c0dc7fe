/*
 * Turns a JSON web message string into a SeldeZaType. parseType asks a private Moshi instance for
 * the SeldeZaWebMessage adapter, which reads the "type" field through TypeAdapter. Every failure
 * ends in Unknown rather than an exception.
 */
package com.ixlelia.lhgroupapp.lorvato.seldeza.message

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import jsonadapter.ExtraAdapter

internal class SeldeZaWebMessageAdapter {

  /**
   * TypeAdapter is registered here so that the message adapter resolves SeldeZaType values through
   * it.
   */
  private val moshi = Moshi.Builder()
    .add(TypeAdapter())
    .add(ExtraAdapter())
    .build()

  fun parseType(
    messageJson: String
  ): SeldeZaType =
    try {
      // A JSON literal null yields a null message, which also falls back to Unknown.
      moshi.adapter(SeldeZaWebMessage::class.java)
        .fromJson(messageJson)
        ?.type
        ?: SeldeZaType.Unknown
    } catch (e: Exception) {
      // Malformed JSON, a missing "type" key or a non-string value all end here as Unknown.
      SeldeZaType.Unknown
    }

  inner class TypeAdapter : JsonAdapter<SeldeZaType>() {

    @FromJson
    override fun fromJson(
      reader: JsonReader
    ): SeldeZaType {
      // Matching is exact and case-sensitive, so "closeupgrade" becomes Unknown.
      return when (reader.nextString()) {
        "CloseUpgrade" -> SeldeZaType.CloseUpgrade
        "RefXFlowEnd" -> SeldeZaType.RefXFlowEnd
        else -> SeldeZaType.Unknown
      }
    }

    @ToJson
    override fun toJson(
      writer: JsonWriter,
      messageType: SeldeZaType?
    ) {
      writer.value(
        when (messageType) {
          SeldeZaType.CloseUpgrade -> "CloseUpgrade"
          SeldeZaType.RefXFlowEnd -> "RefXFlowEnd"
          else -> messageType.toString()
        }
      )
    }
  }
}
