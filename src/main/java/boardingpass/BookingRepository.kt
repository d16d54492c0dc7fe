package boardingpass

import Oz.s_2
import org.joda.time.LocalDate
import reservation.Pnr

interface BookingRepository {
    fun getPnrs(): s_2<List<Pnr>>
    /**
     * The range uses date-only values, so no time zone applies to either end.
     */
    fun getPnrsBetween(dateFrom: LocalDate, dateTo: LocalDate): s_2<List<Pnr>>
}
