package allflights

import app.flights.R

/** Ids whose names tag All flights' cards for UI tests. */
object AllFlightsTags {
    val upcomingFlightCard: Int = R.id.upcoming_flight_card
}
