/*
 * Suspending source of content whose result is left untyped and nullable.
 */
package app.midenex.service

internal interface SduiAiContentSource {
    suspend fun fetchContent(): Any?
}
