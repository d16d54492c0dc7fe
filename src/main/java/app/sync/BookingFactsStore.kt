/*
 * Reads and writes one string under a fixed preference key, blocking the calling thread on
 * PreferenceStore's reactive calls. A failed or empty read yields Hashes.emptyString(), and a
 * failed write is swallowed.
 */
package app.sync

import app.booking.Hashes
import app.preferences.PreferenceStore

class BookingFactsStore(
    private val commonPreferences: PreferenceStore
) {
    fun getBookingFacts(): String {
        return commonPreferences.getString(BOOKING_FACTS).onErrorReturnItem(Hashes.emptyString()).blockingFirst(Hashes.emptyString())
    }

    fun setBookingFacts(bookingFacts: String) {
        commonPreferences.putString(BOOKING_FACTS, bookingFacts).onErrorComplete().blockingAwait()
    }

    companion object {
        private const val BOOKING_FACTS = "BOOKING_FACTS"
    }
}
