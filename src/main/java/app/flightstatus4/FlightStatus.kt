/*
 * Models a flight's status as a closed set of immutable values. The cases are a placeholder with
 * no status, three groups of phase variants (Ready, Active, Delayed) and a cancelled case. Because
 * the root and each group are sealed, a when over FlightStatus or over one group is checked for
 * exhaustiveness at compile time, so adding a variant forces every such when to handle it. Every
 * case carries departure and arrival airport titles. Those titles, the times, the terminal and the
 * gate are all plain strings and are never parsed or validated here.
 */
package app.flightstatus4

sealed class FlightStatus {

    data object NoStatus : FlightStatus() {
        /**
         * Replaces the data object's generated toString, which would print NoStatus, so string
         * output shows None instead.
         */
        override fun toString() = "None"
    }


    /**
     * Variant names repeat across Ready, Active and Delayed, so code must qualify them. For
     * example, FlightStatus.Ready.Boarding and FlightStatus.Delayed.Boarding are distinct classes
     * and never compare equal, even with the same titles.
     */
    sealed class Ready : FlightStatus() {

        data class PriorBoarding(
            val departureAirportTitle: String,
            val arrivalAirportTitle: String,
            val boardingTime: String,
        ) : Ready()

        data class Boarding(
            val departureAirportTitle: String,
            val arrivalAirportTitle: String,
        ) : Ready()

        data class InFlight(
            val departureAirportTitle: String,
            val arrivalAirportTitle: String,
        ) : Ready()

        data class BoardingDetails(
            val departureAirportTitle: String,
            val arrivalAirportTitle: String,
            val terminal: String,
            val gate: String,
        ) : Ready()
    }


    sealed class Active : FlightStatus() {
        data class PriorBoarding(
            val departureAirportTitle: String,
            val arrivalAirportTitle: String,
            val delayedTime: String,
            val boardingTime: String,
        ) : Active()

        /**
         * UnknownDelay variants leave out delayedTime entirely rather than holding a placeholder
         * value, so a missing delay is told apart by type and not by inspecting a string.
         */
        data class PriorBoardingUnknownDelay(
            val departureAirportTitle: String,
            val arrivalAirportTitle: String,
            val boardingTime: String,
        ) : Active()

        data class Boarding(
            val departureAirportTitle: String,
            val arrivalAirportTitle: String,
            val delayedTime: String,
        ) : Active()

        data class BoardingUnknownDelay(
            val departureAirportTitle: String,
            val arrivalAirportTitle: String,
        ) : Active()

        data class InFlight(
            val departureAirportTitle: String,
            val arrivalAirportTitle: String,
            val delayedTime: String,
            val landingTime: String,
        ) : Active()

        data class InFlightUnknownDelay(
            val departureAirportTitle: String,
            val arrivalAirportTitle: String,
            val landingTime: String,
        ) : Active()
    }


    sealed class Delayed : FlightStatus() {
        data class PriorBoarding(
            val departureAirportTitle: String,
            val arrivalAirportTitle: String,
            val delayedTime: String,
            val boardingTime: String,
        ) : Delayed()

        data class PriorBoardingUnknownDelay(
            val departureAirportTitle: String,
            val arrivalAirportTitle: String,
            val boardingTime: String,
        ) : Delayed()

        data class Boarding(
            val departureAirportTitle: String,
            val arrivalAirportTitle: String,
            val delayedTime: String,
        ) : Delayed()

        data class BoardingUnknownDelay(
            val departureAirportTitle: String,
            val arrivalAirportTitle: String,
        ) : Delayed()

        /**
         * Unlike Active.InFlight, this case has no landingTime field.
         */
        data class InFlight(
            val departureAirportTitle: String,
            val arrivalAirportTitle: String,
            val delayedTime: String,
        ) : Delayed()

        data class InFlightUnknownDelay(
            val departureAirportTitle: String,
            val arrivalAirportTitle: String,
        ) : Delayed()
    }


    data class Cancelled(
        val departureAirportTitle: String,
        val arrivalAirportTitle: String,
    ) : FlightStatus()

}
