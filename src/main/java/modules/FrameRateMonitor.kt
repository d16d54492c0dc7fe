/*
 * Counts rendered frames and reports poor rendering to analytics by fragment class name.
 * detachFragment registers a frame-metrics listener on the activity window, running on a new
 * background HandlerThread, that tallies total, slow and frozen frames. attachFragment removes the
 * listener, stops the thread, judges the counts gathered since, logs them and resets them to zero.
 * Both methods return early when the feature flag is off, and featureConfig and tracker must be
 * assigned before either runs.
 */
package modules

import android.os.Handler
import android.os.HandlerThread
import android.view.FrameMetrics
import android.view.Window
import androidx.fragment.app.Fragment
import app.config2.FeatureFlags2
import logging.Logger
import app.tracking5.AnalyticsEvent
import app.tracking5.TrackingListener
import fragment.FragmentController
import java.lang.ref.WeakReference

class FrameRateMonitor : FragmentController {

    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null

    private var totalFrames: Int = 0
    private var slowFrames: Int = 0
    private var frozenFrames: Int = 0

    private var frameListener: Window.OnFrameMetricsAvailableListener? = null
    // The window the listener was added to: removing it from any other window throws.
    private var frameWindow: WeakReference<Window>? = null

    lateinit var featureConfig: FeatureFlags2
    lateinit var tracker: TrackingListener

    override fun attachFragment(fragment: Fragment) {
        if (!featureConfig.isFrameRateMonitoringFeatureEnabled()) return
        val window = fragment.requireActivity().window
        frameListener?.let {
            window.removeOnFrameMetricsAvailableListener(it)
            frameListener = null
        }
        // join waits for the thread to end, so no callback changes the counters while they are
        // read below.
        handlerThread?.quitSafely()
        handlerThread?.join()

        // Slow means more than half of the frames were slow; e.g. 120 slow of 200 gives 0.6 and is
        // reported, while the totalFrames check avoids dividing by zero.
        val isSlowRendering = totalFrames > 0 && slowFrames / totalFrames.toDouble() > 0.50
        // One frozen frame in 500 gives 0.002 and is reported; one in 1000 gives exactly 0.001 and
        // is not.
        val isFrozenRendering = totalFrames > 0 && frozenFrames / totalFrames.toDouble() > 0.001
        val fragmentName = fragment::class.java.simpleName

        if (isSlowRendering || isFrozenRendering) {
            tracker.onEvent(
                AnalyticsEvent.PoorRenderingFragment(
                    fragmentName = fragmentName,
                    slowFrames = isSlowRendering,
                    frozenFrames = isFrozenRendering
                )
            )
        }
        Logger.log("PoorRendering" + fragmentName + " - (tracked:" + (isSlowRendering || isFrozenRendering) + "), frames total:" + totalFrames + " slow: " + slowFrames + " (" + isSlowRendering + ") frozen: " + frozenFrames + " (" + isFrozenRendering + ")")

        totalFrames = 0
        slowFrames = 0
        frozenFrames = 0
    }

    @Suppress("MagicNumber")
    override fun detachFragment(fragment: Fragment) {
        if (!featureConfig.isFrameRateMonitoringFeatureEnabled()) return
        val window = fragment.requireActivity().window
        frameListener?.let { frameWindow?.get()?.removeOnFrameMetricsAvailableListener(it) }
        handlerThread?.quitSafely()
        handlerThread?.join()
        handlerThread = HandlerThread("FrameMetricsThread")
        handlerThread?.start()
        handler = Handler(handlerThread!!.looper)
        val listener = Window.OnFrameMetricsAvailableListener { _, frameMetrics, _ ->
            val duration = frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION) / 1_000_000
            totalFrames++

            when {
                // The frozen check comes first, so a frame over 700 ms counts only as frozen.
                duration > FRAME_DURATION_FROZEN_MS -> frozenFrames++
                duration > FRAME_DURATION_SLOW_MS -> slowFrames++
            }
        }
        frameListener = listener
        frameWindow = WeakReference(window)
        window.addOnFrameMetricsAvailableListener(listener, handler)
    }

    companion object {

        private const val FRAME_DURATION_SLOW_MS = 16L
        private const val FRAME_DURATION_FROZEN_MS = 700L
    }
}
