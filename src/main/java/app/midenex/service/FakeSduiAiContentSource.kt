/*
 * Returns a fixed JSON page with an empty items list as a String, typed Any?, instead of fetching
 * anything.
 */
package app.midenex.service

internal class FakeSduiAiContentSource : SduiAiContentSource {
    override suspend fun fetchContent(): Any? {
        return """
        {
          "type": "PAGE",
          "items": [],
          "title": "Fake SDUI AI content",
          "uistate": "uistate"
        }
        """.trimIndent()
    }
}
