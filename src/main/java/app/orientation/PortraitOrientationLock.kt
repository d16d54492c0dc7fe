package app.orientation

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Locks the hosting activity to portrait, the orientation the screens are laid out for.
 */
class PortraitOrientationLock : ActivityOrientationLock {
    override fun requestOrientation(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
