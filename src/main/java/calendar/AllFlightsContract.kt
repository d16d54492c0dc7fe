package calendar

import app.share.ShareTextItem

/**
 * What a flight list offers for each of its bounds by id: the text to share and the entries to
 * add to the calendar. An unknown id gives null or an empty list.
 */
interface AllFlightsContract {
    fun getFlightModel(): (String) -> ShareTextItem?

    fun convertToCalendarEvents(): suspend (String) -> List<CalendarEvent>
}
