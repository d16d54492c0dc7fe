/*
 * Resolves links of one configurable scheme to ServiceLink values by matching scheme and host
 * against a route table built once in init. Each table entry is either a ready ServiceLink or a
 * function from the full Uri to a ServiceLink. resolve tells these apart at call time, and
 * anything without a matching entry becomes UnknownLink carrying the link text.
 */
package com.ixlelia.lhgroupapp.servicelink

import android.net.Uri
import app.config2.ConfigSnapshot

/**
 * Parses link URIs of the deeplink scheme.
 */
class DeepLinkRouter(
    val dataScheme: String,
    generalConfig: ConfigSnapshot,
) {

    private val routes: Map<Uri, Any>
    /**
     * Kept so that provideHelpCenterLink can read the airline each time a help center link is
     * resolved, not once at construction.
     */
    private val generalConfig: ConfigSnapshot

init {
        this.generalConfig = generalConfig

        fun createPerfectMomentAncillaryLink(link: Uri): ServiceLink {
            return ServiceLink.PerfectMomentAncillaryLink.parse(link)
        }

        fun createFlightDetailsLink(link: Uri): ServiceLink {
            return ServiceLink.FlightDetailsLink.parse(link)
        }

        fun createPaymentHubLink(link: Uri): ServiceLink {
            return ServiceLink.PaymentLink.parse(link)
        }

        fun createPaymentLink(link: Uri): ServiceLink {
            return ServiceLink.PaymentLink.notSpecified(link)
        }

        // Keys are written as strings with the scheme filled in, then parsed into Uri so findRoute
        // can compare their scheme and host, and no key has a path. The helpCenter entry is a
        // lambda, not a fixed value, so the airline check runs at resolve time.
        this.routes = mapOf<String, Any>(
            "$dataScheme://home" to ServiceLink.HomeLink,
            "$dataScheme://myFlights" to ServiceLink.MyFlightsLink,
            "$dataScheme://profile" to ServiceLink.ProfileLink,
            "$dataScheme://moreMenu" to ServiceLink.MoreMenuLink,
            "$dataScheme://book" to ServiceLink.BookLink,
            "$dataScheme://helpCenter" to { link: Uri -> provideHelpCenterLink(link) },
            "$dataScheme://messageCenter" to ServiceLink.MessageCenterLink,
            "$dataScheme://payment" to ::createPaymentLink,
            "$dataScheme://paymenthub" to ::createPaymentHubLink,
            "$dataScheme://managemybooking" to ::createPerfectMomentAncillaryLink,
            "$dataScheme://flightDetails" to ::createFlightDetailsLink,
        )
            .mapKeys { Uri.parse(it.key) }
    }

    /**
     * Decided per call from generalConfig.airline.
     */
    private fun provideHelpCenterLink(link: Uri): ServiceLink {
        // The "sn" configuration has no help center, so the link stays unknown.
        if (generalConfig.airline == "sn") {
            return ServiceLink.UnknownLink(link.toString())
        }
        return ServiceLink.HelpCenterLink
    }


    /**
     * Returns the first entry whose key matches both scheme and host. Every key has a distinct
     * host, so at most one entry can match.
     */
    private fun findRoute(link: Uri): Any? {
        return routes.entries
            .firstOrNull { (key) -> key.scheme == link.scheme && key.host == link.host }
            ?.value
    }

    fun resolve(link: Uri): ServiceLink {
        val base = Uri.parse("${link.scheme}://${link.host}")
        return when(val route = findRoute(base)) {
            is Function1<*, *> ->  {
                // The function references and the help center lambda are all Function1, so this
                // branch covers every creator. The cast is unchecked and depends on every table
                // function taking a Uri.
                val creator = route as (Uri) -> ServiceLink
                creator(link)
            }
            null -> ServiceLink.UnknownLink(link.toString())
            else -> route as ServiceLink
        }
    }
}
