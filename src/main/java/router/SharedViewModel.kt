package router

import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calendar.AllFlightsContract
import kotlinx.coroutines.launch

/**
 * Carries out the quick actions of a screen's flights, given by the [AllFlightsContract] bound with
 * [bind]; before that nothing is done. The flight id the quick-actions sheet hands over is exported
 * to the device calendar ([openExternalUrl], the calendar app's new-event screen) or shared as text
 * ([openLinkInApp], the system share sheet).
 */
class SharedViewModel : ViewModel() {

    private var contract: AllFlightsContract? = null

    fun bind(contract: AllFlightsContract) {
        this.contract = contract
    }

    fun openExternalUrl(flightId: String, activity: Activity) {
        val events = contract?.convertToCalendarEvents() ?: return
        viewModelScope.launch {
            events(flightId).forEach { event ->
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

    /** An unknown flight shares nothing. */
    fun openLinkInApp(flightId: String, activity: Activity) {
        val item = contract?.getFlightModel()?.invoke(flightId) ?: return
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, item.title)
            .putExtra(Intent.EXTRA_TEXT, item.text)
        activity.startActivity(Intent.createChooser(send, item.title))
    }
}
