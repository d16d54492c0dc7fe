package scan

import Sg.a_2
import com.ixlelia.lhgroupapp.belritra.ScannedDocument

internal class ScannedDocumentSerializer(
  private val jsonAdapter: a_2
) {

  /**
   * A null result from the adapter becomes an empty string, so this never returns null.
   */
  fun serialize(param: ScannedDocument): String =
    jsonAdapter.c(param, ScannedDocument::class.java) ?: ""
}
