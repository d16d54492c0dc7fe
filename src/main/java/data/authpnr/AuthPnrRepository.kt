/*
 * Storage contract for AuthPnrDB records in RxJava form: Completables for saving and deleting, a
 * Single for one booking-code lookup, and Flowables for all records or a date range.
 */
package data.authpnr

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.joda.time.LocalDate

interface AuthPnrRepository {
    fun clearAll(): Completable
    fun deleteByBookingCodes(bookingCodes: List<String>): Completable
    fun findByBookingCode(bookingCode: String): Single<AuthPnrDB>
    fun getAllAuthPnrs(): Flowable<List<AuthPnrDB>>
    fun getByDateRange(dateFrom: LocalDate, dateTo: LocalDate): Flowable<List<AuthPnrDB>>
    fun save(authPnr: AuthPnrDB): Completable
}
