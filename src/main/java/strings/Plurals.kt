package strings

import androidx.annotation.PluralsRes

/**
 * Plural texts of the Compose screens, whose quantity picks the form.
 */
object Plurals {
    /** "1 flight", "3 flights": the title of the flight status result list. */
    @PluralsRes
    val flightStatusResults: Int = R.plurals.flight_status_results
}
