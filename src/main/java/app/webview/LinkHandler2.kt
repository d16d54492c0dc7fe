package app.webview

/**
 * Base interface for link handlers that process URIs and perform appropriate actions.
 *
 * Implementations should handle specific types of links (e.g., email, external URLs, etc.)
 * and determine whether they can process a given URI.
 */
interface LinkHandler2 {
    /**
     * Processes the given URI and performs appropriate actions if handled.
     *
     * @param uri The URI to process
     * @return true if the URI was handled by this handler, false otherwise
     */
    fun handleLink(uri: String): Boolean
}
