package app.webview2

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.webkit.WebView
import logging.ErrorLog
import app.tracking5.AnalyticsEvent
import app.tracking5.TrackingListener

internal class WebViewDataDirectoryInitializer(
    private val technicalTracker: TrackingListener,
    private val context: Context,
) {
    /**
     * Reports an event when more than one running process has this app's package name.
     */
    private fun checkMultipleProcesses() {
        val activityManager = context.getSystemService(ActivityManager::class.java)
        val processNames = activityManager.runningAppProcesses
        // Only exact package-name matches count, so processes named "package:suffix" are excluded.
        val numberOfProcesses = processNames.count { it.processName == context.packageName }

        if (numberOfProcesses > 1) {
            technicalTracker.onEvent(AnalyticsEvent.MultipleRunningProcessesDetekted)
        }
    }

    /** Sets the WebView data directory suffix and checks for multiple processes. */
    fun configureDataDirectory() {
        // If the process check throws, the suffix is not set either; the failure is reported and
        // startup continues.
        try {
            checkMultipleProcesses()
            // Each process gets its own WebView data directory. This must run before any WebView
            // is created in the process.
            WebView.setDataDirectorySuffix(Application.getProcessName())
        } catch (e: Exception) {
            ErrorLog.logExceptionWithMessage(
                throwable = e,
                message = "Error setting WebView dir: ${e.message}",
            )
        }
    }
}
