/*
 * UI component callbacks for finishing the flow, reporting page changes and opening external URLs.
 */
package app.managebooking

import app.ui.bridge.UiComponent

interface ManageBookingCallbacks : UiComponent {
    fun onFinish()

    fun onPageChanged(screenName: String)

    fun openExternalLink(url: String)
}
