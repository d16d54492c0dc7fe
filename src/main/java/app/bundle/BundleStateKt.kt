/*
 * Saves and restores flight status screen state in an Android Bundle. A selected flight is reduced
 * to its number, date and id under one key, and search criteria are stored whole under another.
 * Each restore returns null when the bundle is null or the key is missing.
 */
package app.bundle

import android.os.Build
import android.os.Bundle
import app.booking3.Flight
import app.flightstatus.search.FlightStatusSearchCriteria
import app.flightstatus2.RefreshFlightData

fun restoreRefreshFlightData(savedInstanceState: Bundle?): RefreshFlightData? {
    return savedInstanceState?.let {
        // API 33 and above use the typed overload. Older releases use the deprecated call with a
        // safe cast, which gives null for a value of another type.
        if (Build.VERSION.SDK_INT >= 33) it.getSerializable(
            "SELECTED_FLIGHT_REFRESH_FLIGHT_DATA",
            RefreshFlightData::class.java)
        else
            @Suppress("DEPRECATION") (it.getSerializable(
                "SELECTED_FLIGHT_REFRESH_FLIGHT_DATA") as? RefreshFlightData)
    }
}

fun restoreSearchCriteria(savedInstanceState: Bundle?): FlightStatusSearchCriteria? {
    return savedInstanceState?.let {
        if (Build.VERSION.SDK_INT >= 33) {
            it.getSerializable("SEARCH_CRITERIA_KEY", FlightStatusSearchCriteria::class.java)
        } else {
            @Suppress("DEPRECATION")
            (it.getSerializable("SEARCH_CRITERIA_KEY") as? FlightStatusSearchCriteria)
        }
    }
}


/**
 * When selectedFlight is null nothing is written, so an earlier entry under the key stays.
 */
fun saveSelectedFlight(bundle: Bundle, selectedFlight: Flight?) {
    bundle.run {
        selectedFlight?.let {
            putSerializable("SELECTED_FLIGHT_REFRESH_FLIGHT_DATA",
                RefreshFlightData(it.flightNumber, it.date, it.flightId))
        }
    }
}

fun saveSearchCriteria(outState: Bundle, searchCriteria: FlightStatusSearchCriteria) {
    outState.run {
        putSerializable("SEARCH_CRITERIA_KEY", searchCriteria)
    }
}
