/*
 * Single-method callback that receives a list of bounds. Implementations may throw
 * InterruptedException.
 */
package app.bounds.callback

import app.booking3.Bound

public fun interface BoundsBatchListener {

    @Throws(InterruptedException::class)
    public fun onBoundsBatch(
        batch: List<Bound>
    )
}
