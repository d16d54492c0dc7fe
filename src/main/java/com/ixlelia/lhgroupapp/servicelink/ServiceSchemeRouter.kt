/*
 * Resolves links of the fixed service scheme to ServiceLink values through a route table keyed by
 * scheme and host. Fixed entries are returned unchanged. Creator entries get the link's query
 * parameters as a string map instead of the Uri. Any Exception thrown while resolving is logged
 * and turned into UnknownLink, so such failures never reach the caller.
 */
package com.ixlelia.lhgroupapp.servicelink

import android.net.Uri
import logging.Logger

/**
 * Parses link URIs of the service scheme.
 */
class ServiceSchemeRouter {
    private val routes: Map<Uri, Any>

    init {
        fun createCheckInOpenLink(params: Map<String, String>): ServiceLink {
            return ServiceLink.CheckInOpenLink.parse(params)
        }

        fun createShortcutBoardingPass(params: Map<String, String>): ServiceLink {
            return ServiceLink.ShortcutBoardingPassLink.parse(params)
        }

        fun createShortcutCheckIn(params: Map<String, String>): ServiceLink {
            return ServiceLink.ShortcutCheckInLink.parse(params)
        }

        // getScheme is called during init. It only returns a constant, so it does not depend on
        // routes being assigned yet.
        this.routes = mapOf<String, Any>(
            "${getScheme()}://checkInOpen" to ::createCheckInOpenLink,
            "${getScheme()}://shortcutBoardingPass" to ::createShortcutBoardingPass,
            "${getScheme()}://shortcutCheckIn" to ::createShortcutCheckIn,
            "${getScheme()}://contact" to ServiceLink.ContactLink,
            "${getScheme()}://codeOfConduct" to ServiceLink.CodeOfConductLink,
            "${getScheme()}://privacyPolicy" to ServiceLink.PrivacyPolicyLink,
            "${getScheme()}://feedback" to ServiceLink.FeedbackLink,
        ).mapKeys { Uri.parse(it.key) }
    }


    /**
     * resolve passes the whole link here. Only scheme and host are compared, so the path and query
     * do not affect matching.
     */
    private fun findRoute(link: Uri) = routes.entries
        .find { it.key.scheme == link.scheme && it.key.host == link.host }
        ?.value

    fun getScheme(): String = "service"

    fun resolve(link: Uri): ServiceLink {
        return try {
            when(val route = findRoute(link)) {
                null -> ServiceLink.UnknownLink(link.toString())
                is Function1<*, *> -> {
                    // Each creator in the table takes the query map, which is what this cast
                    // expects. A failure inside a creator's parse goes to the catch below.
                    val creator = route as (Map<String, String>) -> ServiceLink
                    createWithCreator(link, creator)
                }
                else -> route as ServiceLink
            }
        } catch (e: Exception) {
            // The caller still gets an UnknownLink with the full link text. Only the log message
            // carries the exception detail.
            val errorMessage = e.localizedMessage
            Logger.error("Cannot parse service link $link. Thrown exception: $errorMessage")
            ServiceLink.UnknownLink(link.toString())
        }
    }

    private fun createWithCreator(link: Uri, serviceLinkCreator: (Map<String, String>) -> ServiceLink): ServiceLink {
        val queryParameters = queryParameters(link)
        return serviceLinkCreator(queryParameters)
    }

    /**
     * Returns a [Map] of URI query parameters.
     */
    private fun queryParameters(link: Uri): Map<String, String> {
        // A repeated name keeps its first value, so ?id=1&id=2 gives id=1. A null lookup becomes
        // an empty string, so the map never holds null values.
        return link.queryParameterNames.associateWith { link.getQueryParameter(it) ?: "" }
    }
}
