/*
 * Routes each booking event to the attached result component: page loads and deeplinks become HTTP
 * requests on the host, external links leave through the link handler, and each failure is logged,
 * reported and turned into a host error or an overlay. handleEvent runs inside the host's scope,
 * so calls not defined in this class, such as onReady or onRequest, resolve against the host. The
 * failure handlers take the event's description into their log text. Every branch reaches the UI
 * through the component held by ComponentHolder.
 */
package app.booking.flow

import booking.DradeMex
import logging.ErrorLog
import app.bookingresult.BookingResultHost
import app.bookingresult.BookingResultPresenter
import app.ui.base.ComponentHolder
import app.webview.ExternalPageLinkHandler
import app.webviewconfig.HttpRequest
import com.ixlelia.lhgroupapp.webview.client.MainWebViewClientError
import logging.Logger
import webbooking.BookingEvent

class BookingEventHandler(
    private val externalPageLinkHandler: ExternalPageLinkHandler
) : ComponentHolder<BookingResultPresenter>() {

    fun handleEvent(
        event: BookingEvent
    ) = with(component.host) {
        Logger.info("Received booking event : $event")
        when (event) {
            is BookingEvent.Ready -> {
                onReady()
            }
            is BookingEvent.UrlLoad -> {
                onRequest(HttpRequest.Get(event.url))
            }
            is BookingEvent.UrlFailure -> {
                onSearchUrlFailure(event)
            }
            is BookingEvent.DeeplinkReady -> {
                // The host is passed explicitly because handleDeeplink is a method of this class
                // and takes it as its view parameter.
                handleDeeplink(this, event.deeplink)
            }
            is BookingEvent.DeeplinkFailure -> {
                onDeeplinkFailure(event)
            }
            is BookingEvent.DeeplinkRetrievalFailure -> {
                onDeeplinkRetrievalFailure(event)
            }
            is BookingEvent.AkamaiError -> {
                onAkamaiError(event)
            }
            is BookingEvent.InvalidSearchUrl -> {
                onInvalidSearchUrl()
            }
            is BookingEvent.EmptySearchUrl -> {
                onEmptySearchUrl()
            }
            is BookingEvent.Destroyed -> {
                onDestroyed()
            }
            is BookingEvent.Refresh -> {
                onRefresh()
            }
            is BookingEvent.BookingConfirmed -> {
                // The summary and the skip-confirmation flag are forwarded as they are; this
                // handler inspects neither value.
                onBookingConfirmed(event.summary, event.shouldSkipBookingConfirmation)
            }
        }
    }

    /**
     * Post and internal deeplinks load inside the booking web view. External ones go to the external
     * link handler instead.
     */
    private fun handleDeeplink(
        view: BookingResultHost,
        deeplink: DradeMex.Open
    ) = when (deeplink) {
        is DradeMex.Open.Post -> {
            // Post deeplinks carry a body, so they become a POST request with that body on the
            // host; internal ones become a plain GET.
            view.onRequest(HttpRequest.Post(deeplink.url, deeplink.postBody))
        }
        is DradeMex.Open.External -> {
            openExternalLink(deeplink.url)
        }
        is DradeMex.Open.Internal -> {
            view.onRequest(HttpRequest.Get(deeplink.url))
        }
    }

    /**
     * The URL goes to the external link handler, and then the host is refreshed through
     * navigateBack.
     */
    private fun openExternalLink(
        url: String
    ) {
        externalPageLinkHandler.handleLink(url)
        navigateBack()
    }

    private fun navigateBack() = with(component) {
        host.onRefresh()
    }

    /**
     * Its log text matches the one in onDeeplinkRetrievalFailure; the two differ only in the
     * overlay, a timeout overlay here and a load error overlay there.
     */
    private fun onDeeplinkFailure(
        bookingAction: BookingEvent.DeeplinkFailure
    ) {
        val description = "Booking deeplink retrieval failure, description: ${bookingAction.description}"
        logError(description)
        component.showTimeoutOverlay()
    }

    /**
     * An invalid search URL reaches the host as an error with this fixed text, while an empty one
     * in onEmptySearchUrl only shows the network error overlay.
     */
    private fun onInvalidSearchUrl() {
        val description = "Booking search invalid url"
        logError(description)
        component.host.onError(description)
    }

    private fun onEmptySearchUrl() {
        val description = "Booking search empty url error"
        logError(description)
        component.showNetworkErrorOverlay()
    }

    private fun onAkamaiError(
        bookingAction: BookingEvent.AkamaiError
    ) {
        val message = "Akamai error during deeplink retrieval, description: ${bookingAction.description}"
        logError(message)
        component.showErrorOverlay()
    }

    /**
     * Unlike the log line, the host gets the raw event description without the prefix.
     */
    private fun onSearchUrlFailure(
        bookingAction: BookingEvent.UrlFailure
    ) {
        val message = "Booking search url failure, description: ${bookingAction.description}"
        logError(message)
        component.host.onError(bookingAction.description)
    }

    private fun onDeeplinkRetrievalFailure(
        bookingAction: BookingEvent.DeeplinkRetrievalFailure
    ) {
        val description = "Booking deeplink retrieval failure, description: ${bookingAction.description}"
        logError(description)
        component.showLoadErrorOverlay()
    }

    /**
     * Every failure path comes through here, writing the text to the log and reporting a
     * MainWebViewClientError that wraps the same text.
     */
    private fun logError(errorLog: String) {
        Logger.error(errorLog)
        ErrorLog.report(MainWebViewClientError(errorLog))
    }
}
