package app.orientation

import android.app.Activity

/**
 * Sets the screen orientation a screen is shown in on its hosting activity.
 */
interface ActivityOrientationLock {
    fun requestOrientation(activity: Activity)
}
