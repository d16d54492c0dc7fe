/*
 * Holds the screen state: the chosen passenger, the fetched passengers, and loading and error
 * flags; the defaults describe an idle, empty screen.
 */
package app.dorvivo

import app.booking3.Passenger

data class DorviVoState(
    val selectedPassenger: Passenger? = null,
    val passengerList: List<Passenger> = emptyList(),
    val loading: Boolean = false,
    val error: Boolean = false
) {
    override fun toString(): String =
        "State(selectedPassenger=$selectedPassenger, passengerList=$passengerList, loading=$loading, error=$error)"
}
