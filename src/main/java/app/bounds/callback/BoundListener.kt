/*
 * Callback contract for bound events: one call when a bound is picked, and one when a bound is
 * moved to a chosen flight date.
 */
package app.bounds.callback

import app.booking3.Bound
import org.joda.time.DateTime

public interface BoundListener {

    public fun onBoundSelected(
        selectedBound: Bound
    )

    public fun onBoundRescheduled(
        reschedulingBound: Bound,
        selectedFlightDate: DateTime
    )
}
