/*
 * Checks with Robolectric that ActivityLifecycleDispatcher hands an activity's lifecycle steps to
 * its listeners only when the filter accepts that activity. Each test registers a dispatcher on
 * the application and drives a plain Activity through setup and pause. It then compares the
 * callback names the listener recorded.
 */
package activity.lifecycle

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The manifest's AppApplication is not in the build yet, so the plain Application hosts these runs.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityLifecycleDispatcherTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private val calls = mutableListOf<String>()
    private val listener = object : BaseForegroundListener() {
        override fun onCreated() { calls += "created" }
        override fun onStarted() { calls += "started" }
        override fun onResumed() { calls += "resumed" }
        override fun onPaused() { calls += "paused" }
    }

    /**
     * The dispatcher is registered before the activity is built; otherwise the create step would
     * pass before anyone listens. setup() creates, starts and resumes the activity, and pause()
     * adds the fourth step.
     */
    private fun runActivity(accept: Boolean) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val filter = object : ActivityFilter {
            override fun accepts(activity: Activity) = accept
        }
        app.registerActivityLifecycleCallbacks(ActivityLifecycleDispatcher(filter, setOf(listener)))
        Robolectric.buildActivity(Activity::class.java).setup().pause()
    }

    @Test
    fun acceptedActivityReachesTheListenersInLifecycleOrder() {
        runActivity(accept = true)
        assertEquals(listOf("created", "started", "resumed", "paused"), calls)
    }

    @Test
    fun rejectedActivityReachesNoListener() {
        // An empty list shows the filter blocks every step, not just the first.
        runActivity(accept = false)
        assertEquals(emptyList<String>(), calls)
    }
}
