package app.update

import android.app.Activity
import b6.b_2
import b6.d_2
import com.google.android.play.core.install.InstallState
import app.reporting.ErrorReporter

/**
 * Registers its install-state listener once at construction, so one controller serves any number
 * of update requests.
 */
class AppUpdateController(
    private val appUpdateManager: b_2
) {

    /**
     * Stays null until setOnUpdateDownloaded is called, so a download that finishes before then
     * triggers nothing.
     */
    private var onUpdateDownloaded: (() -> Unit)? = null

    /**
     * Kept in a field so the same listener instance is the one registered in init; every state
     * change goes to onInstallStateUpdated.
     */
    private val installStateListener: d6.a_2 = d6.a_2 { state ->
        onInstallStateUpdated(state)
    }

    init {
        appUpdateManager.a(installStateListener)
    }

    /**
     * Complete downloaded update
     */
    fun completeUpdate() {
        appUpdateManager.c()
    }

    /**
     * Start Update Flow for the app
     */
    fun startImmediateUpdate(
        activity: Activity,
        onAlreadyRunning: () -> Unit,
        onFailure: () -> Unit
    ) {
        // Each call starts a new request, and both listeners below attach to this one task.
        val task = appUpdateManager.d()

        // The throwable is reported before onFailure runs, so it is recorded even if onFailure
        // throws.
        task.addOnFailureListener { throwable ->
            onImmediateUpdateFailure(onFailure, throwable)
        }

        val handler = { appUpdateInfo: b6.a_2 ->
            handleImmediateResult(onAlreadyRunning, activity, onFailure, appUpdateInfo)
        }

        task.addOnSuccessListener { onImmediateTaskSuccess(handler, it) }
    }

    private fun onImmediateUpdateFailure(onFailure: () -> Unit, throwable: Exception) {
        ErrorReporter.instance.report(throwable)
        onFailure()
    }

    private fun AppUpdateController.handleImmediateResult(
        onAlreadyRunning: () -> Unit,
        activity: Activity,
        onFailure: () -> Unit,
        appUpdateInfo: b6.a_2
    ) {
        val updateAvailability = appUpdateInfo.b()

        // Only 2 launches the flow. 3 tells the caller instead of relaunching. Any other value
        // counts as failure but nothing is reported.
        when (updateAvailability) {
            // update available
            2 -> {
                appUpdateManager.b(
                    appUpdateInfo,
                    activity,
                    d_2.c(0).a()
                )
            }

            // update already in progress
            3 -> {
                onAlreadyRunning()
            }

            else -> {
                onFailure()
            }
        }
    }

    private fun onImmediateTaskSuccess(
        handler: (b6.a_2) -> Unit,
        appUpdateInfo: b6.a_2
    ) {
        handler.invoke(appUpdateInfo)
    }

    /**
     * Start Update Flow for the app
     */
    fun startFlexibleUpdate(activity: Activity, onFailure: () -> Unit) {
        val task = appUpdateManager.d()

        task.addOnFailureListener { throwable ->
            onFlexibleUpdateFailure(onFailure, throwable)
        }

        val handler = { appUpdateInfo: b6.a_2 ->
            handleFlexibleResult(activity, onFailure, appUpdateInfo)
        }

        task.addOnSuccessListener { onFlexibleTaskSuccess(handler,it) }
    }

    private fun onFlexibleUpdateFailure(onFailure: () -> Unit, throwable: Exception) {
        ErrorReporter.instance.report(throwable)
        onFailure()
    }

    private fun AppUpdateController.handleFlexibleResult(
        activity: Activity,
        onFailure: () -> Unit,
        appUpdateInfo: b6.a_2
    ) {
        val updateAvailability = appUpdateInfo.b()

        // Unlike the immediate flow, 3 also relaunches the flow rather than calling a separate
        // callback.
        when (updateAvailability) {
            // update available or already in progress
            2, 3 -> {
                appUpdateManager.b(
                    appUpdateInfo,
                    activity,
                    d_2.c(1).a()
                )
            }

            else -> {
                onFailure()
            }
        }
    }

    private fun onFlexibleTaskSuccess(
        handler: (b6.a_2) -> Unit,
        appUpdateInfo: b6.a_2
    ) {
        handler.invoke(appUpdateInfo)
    }

    /**
     * Every other state value is ignored.
     */
    private fun onInstallStateUpdated(state: InstallState) {
        // update downloaded
        if (state.c() == 11) {
            onUpdateDownloaded?.invoke()
        }
    }

    /**
     * Set Listener for update
     */
    fun setOnUpdateDownloaded(action: () -> Unit) {
        // Replaces any earlier action, so only the latest one is invoked.
        this.onUpdateDownloaded = action
    }
}
