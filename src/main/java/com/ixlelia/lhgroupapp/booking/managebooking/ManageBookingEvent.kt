/*
 * Manage-booking events: reload the web view, a URL failure carrying error text, or a URL success
 * carrying its request.
 */
package com.ixlelia.lhgroupapp.booking.managebooking

import app.webviewconfig.HttpRequest

sealed class ManageBookingEvent {
    data object ReloadWebView : ManageBookingEvent()

    data class UrlFailure(val error: String) : ManageBookingEvent()

    data class UrlSuccess(val request: HttpRequest) : ManageBookingEvent()
}
