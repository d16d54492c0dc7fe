package com.ixlelia.lhgroupapp

import app.booking3.Bound
import app.booking3.FlightBooking
import app.booking3.Passenger

interface DorviVoRepository {
    /**
     * Returns the dorviVo link for one passenger on one booking.
     */
    suspend fun fetchDorviVoLink(bound: Bound, booking: FlightBooking, passenger: Passenger): String
}
