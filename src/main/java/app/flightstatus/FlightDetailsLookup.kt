package app.flightstatus

import app.quickactions.ElementType
import app.quickactions.QuickActionsConfig
import app.quickactions.QuickActionsSheet

/**
 * Every sheet gets the same fixed options, keyed as a flight id: watch, share and calendar on,
 * removal off.
 */
class FlightDetailsLookup {
    fun findDetails(itemId: String): QuickActionsSheet =
        QuickActionsSheet.create(
            itemId,
            QuickActionsConfig(
                enableFlightWatcher = true,
                enableShareFlight = true,
                enableAddFlightToCalendar = true,
                enableRemoveFlight = false,
                elementType = ElementType.FLIGHT_ID,
            ),
        )
}
