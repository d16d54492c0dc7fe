package deeplink

import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import servicelinkapi.ServiceLinkHandlerContract

/**
 * Firebase Dynamic Links: a short link the intent opens is resolved by Firebase, and the deep
 * link inside it is handled as a service link.
 */
class DynamicLinkHandler(
    private val serviceLinkHandler: ServiceLinkHandlerContract,
) {

    /**
     * True when the intent opens a dynamic (short) link: Firebase resolves it and [handle]
     * receives the result, so nothing else should act on the short link itself.
     */
    fun handleIntent(intent: Intent): Boolean = intent.data?.let(::isDynamicLink) ?: false

    /**
     * Hands the deep link that a resolved dynamic link carries to the service link handler.
     */
    fun handle(pendingDynamicLinkData: PendingDynamicLinkData) {
        val link = pendingDynamicLinkData.link ?: return
        serviceLinkHandler.handle(link.toString())
    }

    private fun isDynamicLink(uri: Uri): Boolean {
        val host = uri.host ?: return false
        return DYNAMIC_LINK_DOMAINS.any { domain -> host == domain || host.endsWith(".$domain") }
    }

    private companion object {
        val DYNAMIC_LINK_DOMAINS = listOf("page.link", "app.goo.gl")
    }
}
