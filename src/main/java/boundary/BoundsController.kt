package boundary

import app.booking3.Bound
import io.reactivex.rxjava3.core.Completable

/**
 * Both calls hand back a Completable and nothing else to the caller.
 */
interface BoundsController {
  fun setBounds(bounds: List<Bound>): Completable
  fun clear(): Completable
}
