package service

import app.midenex.service.SduiAiContentSource

/**
 * Holds the server-driven AI content once fetched; empty until then.
 */
internal class SduiContentCache : SduiAiContentSource {
    private var content: Any? = null

    override suspend fun fetchContent(): Any? = content
}
