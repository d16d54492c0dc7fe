/*
 * Reads and writes a BoardingPassResponse as a JSON object whose only known key, metadata, holds
 * an array of BoardingPassData. The Kotlin property for that array is named boardingPasses.
 * fromJson skips any other key and requires metadata to be present and non-null. toJson writes the
 * list back under metadata.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

public class BoardingPassResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BoardingPassResponse>() {
  /**
   * Only index 0 exists, so every other name goes to the -1 branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("metadata")

  private val boardingPassesAdapter: JsonAdapter<List<BoardingPassData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BoardingPassData::class.java),
      emptySet(), "boardingPasses")

  @Suppress("GeneratedCodeFormatting")
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BoardingPassResponse").append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): BoardingPassResponse {
    var boardingPasses: List<BoardingPassData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The error names both the property boardingPasses and the JSON key metadata, so its
          // message mentions both spellings.
          boardingPasses = boardingPassesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "boardingPasses", "metadata", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BoardingPassResponse(
        boardingPasses = boardingPasses ?: throw Util.missingProperty("boardingPasses", "metadata",
            reader)
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: BoardingPassResponse?): Unit {
    if (value_ === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // The list is written under metadata rather than boardingPasses, which keeps the output
    // readable by fromJson.
    writer.name("metadata")
    boardingPassesAdapter.toJson(writer, value_.boardingPasses)
    writer.endObject()
  }
}
