package flightactions

import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calendar.AllFlightsContract
import kotlinx.coroutines.launch

/**
 * Exports a flight to the device calendar and shares it as text. The flights come from the
 * [AllFlightsContract] of the screen's list, bound with [bind]; before that nothing is done.
 */
open class FlightActionsViewModel : ViewModel() {

    private var contract: AllFlightsContract? = null

    fun bind(contract: AllFlightsContract) {
        this.contract = contract
    }

    /**
     * Opens the calendar's new-event screen for each calendar event of the item. [source] names
     * the screen the export started from.
     */
    fun exportFlight(id: String, source: FlightSource, activity: Activity) {
        val events = contract?.convertToCalendarEvents() ?: return
        viewModelScope.launch {
            events(id).forEach { event ->
                activity.startActivity(
                    Intent(Intent.ACTION_INSERT)
                        .setData(CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.Events.TITLE, event.title)
                        .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
                        .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.start.millis)
                        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.end.millis)
                )
            }
        }
    }

    /** Shares the item's text through the system share sheet; an unknown item shares nothing. */
    fun shareFlight(id: String, activity: Activity) {
        val item = contract?.getFlightModel()?.invoke(id) ?: return
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, item.title)
            .putExtra(Intent.EXTRA_TEXT, item.text)
        activity.startActivity(Intent.createChooser(send, item.title))
    }
}
