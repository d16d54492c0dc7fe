/*
 * Supplies booking PNRs, either all of them or those between two local dates.
 */
package boardingpass

import io.reactivex.rxjava3.core.Single
import org.joda.time.LocalDate
import app.pnr.Pnr

interface BookingRepository {
    fun getPnrs(): Single<List<Pnr>>
    fun getPnrsBetween(dateFrom: LocalDate, dateTo: LocalDate): Single<List<Pnr>>
}
