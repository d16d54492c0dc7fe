/*
 * Chooses how the booking flow closes: if closeWithoutAsking is true the host refreshes at once,
 * otherwise the host's onActionTriggered is called.
 */
package app.booking.flow

import app.bookingresult.BookingResultPresenter
import app.ui.base.ComponentHolder
import util.lazily

class CloseFlowController :
    ComponentHolder<BookingResultPresenter>() {

    private val navigator by lazily { component.host }

    fun closeFlow(closeWithoutAsking: Boolean) {
        when (closeWithoutAsking) {
            true -> navigator.onRefresh()
            false -> navigator.onActionTriggered()
        }
    }
}
