/*
 * Handlers for the flight details screen. Each starts as a no-op and is replaced by assignment,
 * and click callbacks are nested in FlightDetailsCallbacks.
 */
package flight.details.ui

import editableproperty.PassengerEditablePropertyClickId

class FlightDetailsScreenActions {
    var onEvent: (PassengerEditablePropertyClickId) -> Unit = { noopEvent(it) }
    var onRefresh: () -> Unit = { noopAction() }
    var callbacks = FlightDetailsCallbacks()

    private companion object {
        private fun noopEvent(ignored: PassengerEditablePropertyClickId) { /* noop */
        }
        private fun noopAction() { /* noop */
        }
    }
}
