package activity.lifecycle

import android.app.Activity

/**
 * Lets through the app's own screens, the activities whose classes live under the app's package;
 * the activities of libraries and SDKs the app opens (browser tabs, store and sign-in flows) do not
 * count as the app being in the foreground.
 */
class AppActivityFilter : ActivityFilter {

    override fun accepts(activity: Activity): Boolean =
        activity.javaClass.name.startsWith(activity.packageName + ".")
}
