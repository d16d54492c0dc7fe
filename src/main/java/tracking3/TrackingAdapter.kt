/*
 * Reports each menu callback as one tracking event and stores nothing between calls.
 * setHasIndicator picks between the two message-center click events by its flag, and the primary
 * and secondary actions each map to a fixed event.
 */
package tracking3

import app.menu.MenuActionListener
import app.tracking5.TrackingEvent
import app.tracking5.TrackingManager

internal class TrackingAdapter(
    private val trackingManager: TrackingManager
) : MenuActionListener {
    override fun setHasIndicator(hasIndicator: Boolean) {
        val event = if (hasIndicator) TrackingEvent.MessageCenterIconIndicatorClick
        else TrackingEvent.MessageCenterIconNoIndicatorClick
        trackingManager.trackEvent(event)
    }

    override fun onPrimaryAction() {
        trackingManager.trackEvent(TrackingEvent.HelpAndFeedbackEntryBtnClick)
    }

    override fun onSecondaryAction() {
        trackingManager.trackEvent(TrackingEvent.ClickClose)
    }
}
