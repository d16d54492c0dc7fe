/*
 * Forwards Android activity lifecycle callbacks to a fixed set of listeners, but only for
 * activities the injected ActivityFilter accepts. Each callback goes through runIfAllowed, which
 * asks the filter and then calls the matching no-argument method on every listener in the set's
 * iteration order. The activity and any Bundle are not passed on, so listeners learn only which
 * event happened.
 */
package activity.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleDispatcher(
    private val checker: ActivityFilter,
    private val listeners: Set<BaseForegroundListener>
) : Application.ActivityLifecycleCallbacks {

    /**
     * The filter is asked again for each callback, so a rejected activity produces no listener
     * calls for that event.
     */
    private fun runIfAllowed(activity: Activity, function: () -> Unit) {
        if (checker.accepts(activity)) {
            function()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        runIfAllowed(activity) { listeners.forEach { it.onCreated() } }

    override fun onActivityDestroyed(activity: Activity) =
        runIfAllowed(activity) { listeners.forEach { it.onDestroyed() } }

    override fun onActivityPaused(activity: Activity) =
        runIfAllowed(activity) { listeners.forEach { it.onPaused() } }

    override fun onActivityResumed(activity: Activity) =
        runIfAllowed(activity) { listeners.forEach { it.onResumed() } }

    /**
     * outState is not handed to listeners, so they cannot write into the saved state here.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
        runIfAllowed(activity) { listeners.forEach { it.onSaveInstanceState() } }

    override fun onActivityStarted(activity: Activity) =
        runIfAllowed(activity) { listeners.forEach { it.onStarted() } }

    override fun onActivityStopped(activity: Activity) =
        runIfAllowed(activity) { listeners.forEach { it.onStopped() } }
}
