/*
 * Holds the behaviour shared by the booking presenters: suspending and resuming in-app messages
 * for the booking source, tracking a close, loading the pending host arguments and restarting the
 * view on restore. Most hooks are open no-ops for subclasses. reloadCurrentUrl and onCloseUrl read
 * the booking view's current URL and pass it to the protected hooks onCurrentUrl and onCloseUrl.
 * navigator and bookingView are read from the component through the lazily delegate.
 */
package app.booking.flow

import inappmessages.FirebaseInAppMessagesSuspendConfigurator
import inappmessages.InAppMessagesSuspendSource
import android.net.Uri
import app.bookingresult.BookingResultPresenter
import app.tracking5.TrackingManager
import app.ui.base.ComponentHolder
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import bookingconfig.BookingConfig
import util.lazily

abstract class BookingPresenterBase(
    private val firebaseInAppMessagesSuspendConfigurator: FirebaseInAppMessagesSuspendConfigurator,
    private val trackingManager: TrackingManager,
    private val bookingConfig: BookingConfig
) : ComponentHolder<BookingResultPresenter>() {

    /**
     * bookingView is reached through navigator, so both depend on the component's host and its
     * viewModel.
     */
    protected val navigator by lazily { component.host }
    protected val bookingView by lazily { navigator.viewModel }

    /**
     * A URL counts as a booking URL when the search pattern from the booking config matches it.
     */
    protected fun isBookingUrl(url: String): Boolean {
        return bookingConfig.search().matches(url)
    }

    fun pauseInAppMessages() {
        firebaseInAppMessagesSuspendConfigurator.suspendFor(InAppMessagesSuspendSource.Booking)
    }

    fun reloadCurrentUrl() {
        val currentUrl = bookingView.currentUrl
        onCurrentUrl(currentUrl)
    }

    fun onCloseUrl() {
        onCloseUrl(bookingView.currentUrl)
    }

    open fun onBackPressed() {
        // override
    }

    protected open fun onCurrentUrl(currentUrl: String) {
        // override
    }

    /**
     * Overrides should call super so the close is still tracked; WebBookingPresenter does this
     * before its own handling.
     */
    protected open fun onCloseUrl(currentUrl: String) {
        trackingManager.trackBookingClosed()
    }

    open fun resumeInAppMessages() {
        firebaseInAppMessagesSuspendConfigurator.resumeFor(InAppMessagesSuspendSource.Booking)
    }

    open fun onEmptyStateChanged(isEmpty: Boolean) {
        // override
    }

    open fun onPnrCredentials(pnrCredentials: PNRCredentials) {
        // override
    }

    open fun onResume() {
        // override
    }

    /**
     * Defaults to false, so a URI is only taken over when a subclass decides to.
     */
    open fun shouldOverrideUri(uri: Uri): Boolean {
        return false
    }

    fun applyCriteria(criteria: BookingCriteria?) {
        criteria?.let(bookingView::loadCriteria)
    }

    fun applyDeepLink(deeplink: WebDradeMex?) {
        deeplink?.let(bookingView::loadDeepLink)
    }

    /**
     * A deeplink argument wins over criteria: criteria are applied only when no deeplink argument
     * is set, and with both null nothing is loaded.
     */
    open fun applyPendingBooking() {
        if (component.host.webDradeMexArg != null) {
            applyDeepLink(component.host.webDradeMexArg)
        } else {
            applyCriteria(component.host.bookingCriteriaArg)
        }
    }

    open fun navigateBack() {
        component.host.onRefresh()
    }

    open fun onNavigateUrl(url: String) {
        // override
    }

    /**
     * The view state is reset first and then the pending booking arguments are applied again.
     */
    open fun onRestore() {
        with(bookingView) {
            resetState()
            applyPendingBooking()
        }
    }

    open fun onScreenChanged(screenName: String) {
        // Override
    }

    open fun onPageFinished(url: String) {
        // Override
    }

    open fun onPageStarted(url: String) {
        // Override
    }

    open fun onPageLoaded() {
        // Override
    }

    open fun onJsonMessage(json: String?) {
        // Override
    }

    /**
     * A booking URL is handled in place only when the web view has history to go back to; in
     * WebBookingPresenter a false result leads to the close decision.
     */
    protected open fun isHandledUrl(url: String): Boolean {
        return isBookingUrl(url) && bookingView.canGoBack()
    }

    open fun onRequest(url: String?, headers: Map<String, String>?) {
        // Override
    }
}
