/*
 * Events for FlightDetailController; the only case carries the Flight to share.
 */
package com.ixlelia.lhgroupapp.flightdetail

import app.booking3.Flight

sealed class FlightDetailEvent {
    data class ShareFlightDetails(val flight: Flight) : FlightDetailEvent()
}
