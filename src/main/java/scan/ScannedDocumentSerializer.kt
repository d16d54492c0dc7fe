/*
 * Serializes a scanned document to JSON through JsonConverter, returning an empty string when the
 * converter yields null.
 */
package scan

import json.JsonConverter
import com.ixlelia.lhgroupapp.belritra.ScannedDocument

class ScannedDocumentSerializer(
  private val jsonAdapter: JsonConverter
) {

  fun serialize(document: ScannedDocument): String =
    jsonAdapter.toJson(document, ScannedDocument::class.java) ?: ""
}
