package data.authpnr

import org.joda.time.LocalDate

/**
 * Entries built through AuthPnrMapper carry upper-cased booking codes and names.
 */
interface AuthPnrRepository {
    fun clearAll(): Oz.b_2
    fun deleteByBookingCodes(bookingCodes: List<String>): Oz.b_2
    fun findByBookingCode(bookingCode: String): Oz.s_2<AuthPnrDB>
    fun getAllAuthPnrs(): Oz.h_2<List<AuthPnrDB>>
    fun getByDateRange(dateFrom: LocalDate, dateTo: LocalDate): Oz.h_2<List<AuthPnrDB>>
    fun save(authPnr: AuthPnrDB): Oz.b_2
}
