package com.ixlelia.lhgroupapp.flightstatus.data

/**
 * A flight-status search answered with no flight at all.
 */
class FlightNotFoundException : RuntimeException("No flight found for the flight status search")
