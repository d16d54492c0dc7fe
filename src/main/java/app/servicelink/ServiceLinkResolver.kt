/*
 * Turns a raw link string into a typed ServiceLink by picking a resolver from its URI scheme: the
 * service scheme, the data scheme, or https links that the app-link handler accepts.
 */
package app.servicelink

import android.net.Uri
import com.ixlelia.lhgroupapp.common.applink.AppLinkHandler
import com.ixlelia.lhgroupapp.servicelink.DeepLinkRouter
import com.ixlelia.lhgroupapp.servicelink.ServiceLink
import com.ixlelia.lhgroupapp.servicelink.ServiceSchemeRouter
import logging.Logger
import servicelinkapi.ServiceLinkParser

class ServiceLinkResolver(
    private val serviceSchemeLinkParser: ServiceSchemeRouter,
    private val dataSchemeLinkParser: DeepLinkRouter,
    private val appLinkParser: AppLinkHandler,
) : ServiceLinkParser {

    /**
     * Surrounding whitespace is trimmed before parsing. Unmatched schemes, rejected https links
     * and any exception from parsing or a resolver all give UnknownLink with the untrimmed input;
     * exceptions are also logged.
     */
    override fun parse(linkRaw: String): ServiceLink {
        return try {
            // prepare the URL
            val uri = Uri.parse(linkRaw.trim())

            // filter
            when (uri.scheme) {
                // If both parsers reported the same scheme, this first branch would win, since
                // when takes the first match.
                serviceSchemeLinkParser.getScheme() -> serviceSchemeLinkParser.resolve(uri)
                dataSchemeLinkParser.dataScheme -> dataSchemeLinkParser.resolve(uri)
                "https" -> {
                    if (appLinkParser.isSupportedLink(uri)) {
                        appLinkParser.resolveServiceLink(uri)
                    } else {
                        ServiceLink.UnknownLink(linkRaw)
                    }
                }
                else -> ServiceLink.UnknownLink(linkRaw)
            }
        } catch (ex: Exception) {
            Logger.log("Cannot parse service link $linkRaw. Thrown exception: ${ex.localizedMessage}")
            ServiceLink.UnknownLink(linkRaw)
        }
    }

    companion object
}
