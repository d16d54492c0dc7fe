/*
 * Single-method callback that is handed the list of bounds that were updated.
 */
package app.bounds.callback

import app.booking3.Bound

public fun interface BoundsUpdateListener {

    public fun onBoundsUpdated(
        updatedBounds: List<Bound>
    )
}
