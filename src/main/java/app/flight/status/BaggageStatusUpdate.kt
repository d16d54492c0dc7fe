/*
 * Three outcomes of a baggage status check. Only Same carries a status, and that status may be
 * null.
 */
package app.flight.status

sealed class BaggageStatusUpdate {
    object NoChange : BaggageStatusUpdate()
    data class Same(val baggageStatus: BaggageStatus?) :
        BaggageStatusUpdate()
    object Changed : BaggageStatusUpdate()
}
