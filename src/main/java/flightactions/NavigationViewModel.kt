package flightactions

import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flightstatus.FlightStatusResultListViewModel
import kotlinx.coroutines.launch

/**
 * Carries out the quick actions of the flight status result list for the flights of the list bound
 * with [bind]; before that nothing is done. Book now goes through the list, which hands the screen
 * the flight's booking criteria; export opens the calendar's new-event screen; share opens the
 * system share sheet.
 */
class NavigationViewModel : ViewModel() {

    private var resultList: FlightStatusResultListViewModel? = null

    fun bind(resultList: FlightStatusResultListViewModel) {
        this.resultList = resultList
    }

    /** The activity is not needed: the screen opens the booking once the list emits the criteria. */
    @Suppress("UNUSED_PARAMETER")
    fun onBookNowClicked(flightId: String, activity: Activity) {
        resultList?.addFlightToCalendar(flightId)
    }

    fun onExportClicked(flightId: String, activity: Activity) {
        val events = resultList?.convertToCalendarEvents() ?: return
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
    fun onShareClicked(flightId: String, activity: Activity) {
        val item = resultList?.getFlightModel()?.invoke(flightId) ?: return
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, item.title)
            .putExtra(Intent.EXTRA_TEXT, item.text)
        activity.startActivity(Intent.createChooser(send, item.title))
    }
}
