package bookingsearch

import android.view.View
import app.state2.BundleStateFragment

/**
 * Base of the booking search screen: its state is kept in the activity's state model under the
 * screen's name, so it outlives the fragment like the search criteria do.
 */
abstract class BaseSearchBookingFragment : BundleStateFragment() {

    /** The screen's name, also the key of its kept state. */
    abstract val screenName: String

    override val stateKey: String get() = screenName

    override val isRtl: Boolean
        get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
