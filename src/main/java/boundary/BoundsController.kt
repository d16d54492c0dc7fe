package boundary

import Oz.b_2
import app.booking3.Bound

/**
 * Both calls hand back a b_2 and nothing else to the caller.
 */
interface BoundsController {
  fun setBounds(bounds: List<Bound>): b_2
  fun clear(): b_2
}
