package com.ixlelia.lhgroupapp.testing

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Compose's main-thread dispatcher (AndroidUiDispatcher.Main) is made once per JVM, while Robolectric drops the main
 * looper's messages after each test. A test that ended while the dispatcher had its callback posted left it waiting for
 * that callback for good, and with it Compose's global snapshot notifications: in every later test a compose view
 * stopped updating after its first composition. Before each test (Robolectric finds this through META-INF/services) the
 * dispatcher is told that nothing is posted, so that its next task posts its callback again and runs what is left.
 * Its Choreographer, kept from the first test too, drops what the last test left queued there (its windows' traversals,
 * which ran in the next test's first frame) and starts its frame times afresh, as the test's clock does.
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)!!) {
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
        val choreographer = dispatcher.choreographer
        fun choreographerField(name: String) = Choreographer::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(choreographerField("mLock").get(choreographer)!!) {
            (choreographerField("mCallbackQueues").get(choreographer) as Array<*>).forEach { queue ->
                queue!!.javaClass.getDeclaredField("mHead").apply { isAccessible = true }.set(queue, null)
            }
            choreographerField("mFrameScheduled").setBoolean(choreographer, false)
            choreographerField("mLastFrameTimeNanos").setLong(choreographer, 0)
        }
    }
}
