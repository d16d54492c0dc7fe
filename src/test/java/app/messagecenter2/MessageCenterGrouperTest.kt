package app.messagecenter2

import app.datetime.CurrentDateTime
import app.messagecenter.data.MessageCenterData
import format.DayRoundedPrinter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import redirect.RedirectData

/** Messages of the last 48 hours are the recent ones, older ones follow in their own section. */
class MessageCenterGrouperTest {

    @Test
    fun messagesUpTo48HoursOldAreRecent() {
        val now = DateTime(2026, 12, 15, 12, 0)
        val clock = CurrentDateTime(javax.inject.Provider { now })
        val grouper = MessageCenterGrouper(MessageCenterViewDataMapper(DayRoundedPrinter(clock)), clock)
        fun message(title: String, time: DateTime) = MessageCenterData(title, "text", time, false, RedirectData.Reset)

        val model = grouper.group(listOf(message("today", now.minusHours(2)), message("old", now.minusHours(50)), message("two days", now.minusHours(48))))

        assertEquals(listOf("today", "two days"), model.recentMessages.map { it.title })
        assertEquals(listOf("old"), model.olderMessages.map { it.title })
    }

    @Test
    fun aMessageTimeIsShownInTheDevicesZone() {
        val saved = DateTimeZone.getDefault()
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Berlin"))
        try {
            val clock = CurrentDateTime(javax.inject.Provider { DateTime(2026, 12, 16, 12, 0) })
            // 23:30 UTC on the 15th is 00:30 on the 16th in Berlin: today, so shown as its time.
            assertEquals("00:30", DayRoundedPrinter(clock).format(DateTime(2026, 12, 15, 23, 30, DateTimeZone.UTC)))
        } finally {
            DateTimeZone.setDefault(saved)
        }
    }
}
