/*
 * Classifies incoming app-link URIs and turns them into ServiceLink values. isSupportedLink gives
 * a yes or no answer from the fixed partner paths and the FlavorUrlMatcher checks.
 * resolveServiceLink chooses a handler by path; the partner handlers read the partnerId and ENC
 * query parameters and fall back to empty links. Unmatched or incomplete links go through
 * reportUnsupportedLink, which logs the link, tracks it and reports an UnsupportedAppLink error.
 */
package com.ixlelia.lhgroupapp.common.applink

import android.net.Uri
import com.ixlelia.lhgroupapp.servicelink.ServiceLink
import deeplink.FlavorUrlMatcher
import logging.Logger
import logging.ErrorLog
import tracking.TrackingManager

class AppLinkHandler(
    private val trackingManager: TrackingManager,
    private val norriNoUrlValidator: FlavorUrlMatcher,
) {

    companion object

    fun supportedPaths(): List<String> =
        listOf(
            "/deeplink/partner/app",
            "/deeplink/partner/myflights/cki",
            "/deeplink/partner/myflights/mmb",
        )

    /**
     * A URI without a path is rejected outright; otherwise the exact path must be listed, or the
     * full URL string must match an offer or destination pattern.
     */
    fun isSupportedLink(uri: Uri): Boolean =
        uri.path?.let{ path ->
            val url = uri.toString()
            supportedPaths().contains(path)
                    || norriNoUrlValidator.matchesOfferPath(url)
                    || norriNoUrlValidator.matchesDestinationPath(url)
        } ?: false

    fun resolveServiceLink(link: Uri): ServiceLink = run {
        Logger.log("App Link used")
        val path = link.path
        // Both the app path and the cki path produce a check-in link. Path checks run before the
        // matcher, so a partner path wins even if it also matches a pattern.
        val isPartnerLink = path == "/deeplink/partner/app" || path == "/deeplink/partner/myflights/cki"
        val isManageMyBookingLink = path == "/deeplink/partner/myflights/mmb"

        when {
            isPartnerLink -> handlePartnerAppLink(link)
            isManageMyBookingLink -> handleMyFlightsMmbLink(link)
            norriNoUrlValidator.matchesOfferPath(link.toString()) ->
                ServiceLink.NorriNoLink(link)
            norriNoUrlValidator.matchesDestinationPath(link.toString()) ->
                ServiceLink.TalteRioLink(link)
            else -> {
                // Reached for any path that is neither listed nor matched, including a null path;
                // the link is reported and an unknown payment link is still returned rather than
                // thrown.
                reportUnsupportedLink(link, "Unexpected path")
                ServiceLink.PaymentLink.UnknownPaymentLink(link)
            }
        }
    }

    /**
     * Tracking runs first, then both query parameters are required; for example, ?partnerId=X
     * alone yields EmptyManageMyBookingLink.
     */
    private fun handleMyFlightsMmbLink(link: Uri): ServiceLink =
        trackingManager.trackManageMyBookingLink().let {
            val partnerId = link.getQueryParameter("partnerId")
            val encryptedData = link.getQueryParameter("ENC")
            if (partnerId != null && encryptedData != null) {
                ServiceLink.PartnerLink.ManageMyBookingLink(partnerId, encryptedData)
            } else {
                reportUnsupportedLink(link, "One or both of mandatory app link parameters are missing")
                ServiceLink.EmptyManageMyBookingLink
            }
        }

    private fun handlePartnerAppLink(link: Uri): ServiceLink =
        trackingManager.trackPartnerAppLink().let {
            val partnerId = link.getQueryParameter("partnerId")
            val encryptedData = link.getQueryParameter("ENC")
            if (partnerId != null && encryptedData != null) {
                ServiceLink.PartnerLink.CheckInLink(partnerId, encryptedData)
            } else {
                reportUnsupportedLink(link, "One or both of mandatory app link parameters are missing")
                ServiceLink.EmptyCheckInLink
            }
        }

    private fun reportUnsupportedLink(link: Uri, errorMessage: String) {
        Logger.log(errorMessage)
        trackingManager.trackUnsupportedAppLink()
        ErrorLog.report(
            AppLinkException.UnsupportedAppLink(
                reason = errorMessage,
                link = link.toString(),
            ),
        )
    }
}
