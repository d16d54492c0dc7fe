package app.tracking2

import Oz.b_2

/**
 * Implementations hand out one tracker through getTracker.
 */
interface TrackingProvider {
    fun getTracker(): b_2
}
