package calendar

import app.share.ShareTextItem

/**
 * A screen's view model that exports its bound's flights to the calendar and shares them as text.
 */
interface ShareSegmentsUiModelFactoryProvider {

    fun getCalendarEventsProvider(): suspend (bookingProcessId: String) -> List<CalendarEvent>

    fun getShareItemProvider(): (bookingProcessId: String) -> ShareTextItem?
}
