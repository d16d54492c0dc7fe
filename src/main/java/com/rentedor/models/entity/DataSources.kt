/*
 * Lists the kinds of data source and sorts a raw radar string into one of them. Each is* check
 * looks for a marker substring or an exact value, and each returns false on null.
 * mapFcgiDataSource runs these checks in a fixed order, returns the first match and falls back to
 * ADSB.
 */
package com.rentedor.models.entity

enum class DataSources {
    ADSB,
    MLAT,
    FLARM,
    FAA,
    ESTIMATED,
    SATELLITE,
    OTHER,
    UAT,
    SPIDERTRACKS,
    AUSTRALIA;

    companion object {
        fun isMlat(radar: String?): Boolean {
            return radar?.contains("T-MLAT") == true
        }

        fun isFlarm(radar: String?): Boolean {
            return radar?.contains("T-FLRM") == true
        }

        fun isFaa(radar: String?): Boolean {
            return radar == "T-F5M"
        }

        fun isRadarOther(radar: String?): Boolean {
            return radar == "OTHER"
        }

        fun isRadarAustralia(radar: String?): Boolean {
            return radar == "AUSTRALIA"
        }

        fun isEstimated(radar: String?): Boolean {
            return radar?.contains("F-EST") == true
        }

        fun isSatellite(radar: String?): Boolean {
            return isSatelliteF(radar) || isSatelliteT(radar)
        }

        /**
         * The length guard keeps radar[5] in range. For example, "T-SAT7" has length 6 and '7' at
         * index 5, so it counts; "T-SAT" alone has length 5 and does not.
         */
        fun isSatelliteT(radar: String?): Boolean {
            return radar != null && radar.length >= 6 && radar.contains("T-SAT") && radar[5].isDigit()
        }

        fun isSatelliteF(radar: String?): Boolean {
            return radar != null && radar.length >= 6 && radar.contains("F-SAT") && radar[5].isDigit()
        }

        fun isUat(radar: String?): Boolean {
            return radar?.contains("UAT") == true
        }

        fun isSpidertracks(radar: String?): Boolean {
            return radar?.contains("SPIDERTRACKS") == true
        }

        /**
         * The order of the checks decides ties: "T-MLAT UAT" returns MLAT because that check runs
         * before isUat. A null input gives null, and any non-null string that matches no check
         * gives ADSB.
         */
        @JvmStatic
        fun mapFcgiDataSource(radar: String?): DataSources? {
            if (radar == null) return null
            if (isMlat(radar)) return MLAT
            if (isFlarm(radar)) return FLARM
            if (isFaa(radar)) return FAA
            if (isEstimated(radar)) return ESTIMATED
            if (isSatellite(radar)) return SATELLITE
            if (isUat(radar)) return UAT
            if (isSpidertracks(radar)) return SPIDERTRACKS
            if (isRadarAustralia(radar)) return AUSTRALIA
            if (isRadarOther(radar)) return OTHER
            return ADSB
        }
    }
}
