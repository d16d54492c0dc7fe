/*
 * Reduces the current status of every bag in a booking to one consolidated status by folding from
 * Changed. The first bag turns the result into SameStatus of its status. Any later differing
 * status yields NoChange, which then stays fixed.
 */
package app.booking

import app.booking3.FlightBooking
import app.flight.status.ConsolidatedBaggageStatus

class BaggageStatusResolver {
    fun resolveBaggageStatus(flightBooking: FlightBooking): ConsolidatedBaggageStatus =
        flightBooking.allBaggage()
            .map { baggage -> baggage.currentBaggageStatus }
            .fold(ConsolidatedBaggageStatus.Changed as ConsolidatedBaggageStatus) { accumulator, next ->

                when (accumulator) {
                    is ConsolidatedBaggageStatus.Changed -> ConsolidatedBaggageStatus.SameStatus(next)
                    is ConsolidatedBaggageStatus.SameStatus -> {
                        // Example: [A, A] gives SameStatus(A), while [A, B, A] gives NoChange. A
                        // booking with no baggage stays Changed.
                        if (accumulator.baggageStatus != next)
                            ConsolidatedBaggageStatus.NoChange
                        else
                            accumulator
                    }
                    else -> accumulator
                }
            }
}
