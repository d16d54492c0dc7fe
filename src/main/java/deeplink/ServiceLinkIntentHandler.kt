package deeplink

import android.content.Intent
import servicelinkapi.ServiceLinkHandlerContract

/**
 * Hands the link an intent carries as its data to the service link handler.
 */
class ServiceLinkIntentHandler(
    private val serviceLinkHandler: ServiceLinkHandlerContract
) {
    /**
     * False when the intent carries no link or the handler does not recognise it.
     */
    fun handleIntent(intent: Intent?): Boolean {
        val link = intent?.dataString ?: return false
        return serviceLinkHandler.handle(link)
    }

    fun handle(intent: Intent): Boolean = handleIntent(intent)

    /**
     * Drops the work a handled link left running, such as a pending lookup.
     */
    fun clear() {
        serviceLinkHandler.dispose()
    }
}
