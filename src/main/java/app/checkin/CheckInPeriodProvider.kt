package app.checkin

import java.util.concurrent.TimeUnit

/**
 * Provides the check-in window duration for airlines.
 * The check-in window is the period before departure during which check-in is open.
 */
class CheckInPeriodProvider {

    /**
     * Returns the check-in window duration in minutes for the given operating airline code.
     *
     * @param operatingIataCode IATA code of the operating airline (e.g., "LH", "AF").
     * @return The check-in window in minutes. For example, 1440 for 24 hours, 1800 for 30 hours.
     */
    fun getWindowMinutes(operatingIataCode: String): Int {
        // An airline code with no table entry gets the default window.
        val hours = findAirlineWindowHours(operatingIataCode)
        // The table holds at most 72 hours, which is 4320 minutes, so toInt cannot overflow.
        return TimeUnit.HOURS.toMinutes(hours.toLong()).toInt()
    }

    private fun findAirlineWindowHours(operatingIataCode: String): Int {
        // The match is exact and case-sensitive. If a code were listed twice, its first entry
        // would win.
        return CheckInWindowAirline.entries
            .firstOrNull { it.iataCode == operatingIataCode }
            ?.windowHours
            ?: DEFAULT_WINDOW_HOURS // Default 24 hours for all other airlines
    }

    /**
     * Window lengths are in whole hours. Each code should appear only once.
     */
    enum class CheckInWindowAirline(val iataCode: String, val windowHours: Int) {
        LUFTHANSA("LH", 30),
        SWISS("LX", 24),
        AUSTRIAN("OS", 47),
        BRUSSELS("SN", 24),
        EDELWEISS("WK", 24),
        DISCOVERAIRLINES("4Y", 30),
        AIRDOLOMITI("EN", 30),
        AEGEAN("A3", 48),
        AIRCANADA("AC", 24),
        AIRCHINA("CA", 24),
        AIRINDIA("AI", 48),
        ALLNIPPON("NH", 24),
        AVIANCA("AV", 24),
        CROATIA("OU", 36),
        LOT("LO", 36),
        SAS("SK", 24),
        SINGAPORE("SQ", 48),
        TAP("TP", 24),
        THAI("TG", 24),
        TURKISH("TK", 24),
        UNITED("UA", 24),
        LATAM("LA", 72),
        CONDOR("DE", 24),
        SUNEXPRESS("XQ", 36),
        FLEXFLIGHT("W2", 30),
        VISTARA("UK", 48),
        AIRBALTIC("BT", 24),
        AEROMEXICO("AM", 24),
        AIRFRANCE("AF", 30),
        GOL("G3", 24),
        OMANAIR("WY", 48),
        ALITALIA("AZ", 48),
        LUFTHANSACITY("VL", 30)
    }

    companion object {
        /**
         * Used for every airline code not found in the table.
         */
        private const val DEFAULT_WINDOW_HOURS = 24
    }
}
