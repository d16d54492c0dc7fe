package sdui.domain

/**
 * The what's-new page request's parameters and address (app.content.WhatsNewRequest).
 */
interface TrackingProvider {
    fun getParams(): Map<String, Any?>

    fun getEarlyAccessMessage(isEarlyAccess: Boolean): String
}
