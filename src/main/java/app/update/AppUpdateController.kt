/*
 * Checks Google Play for a newer version of the app and starts either a flexible or an immediate
 * update flow, then reports back through caller callbacks. Both start methods fetch AppUpdateInfo
 * asynchronously. A failed fetch is logged and ends in onFailure, while a successful one goes
 * through a handler lambda into a check on update availability. The install-state listener is
 * registered at construction and forwards the DOWNLOADED status to the action stored by
 * setOnUpdateDownloaded. The host is then expected to call completeUpdate to install the download.
 */
package app.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import logging.ErrorLog

class AppUpdateController(
    private val appUpdateManager: AppUpdateManager
) {

    /**
     * Null until setOnUpdateDownloaded is called, so a DOWNLOADED state that arrives earlier is
     * dropped and not replayed.
     */
    private var onUpdateDownloaded: (() -> Unit)? = null

    /**
     * Kept in a field so that the instance registered in init is the same one that receives later
     * install-state updates.
     */
    private val installStateListener: InstallStateUpdatedListener = InstallStateUpdatedListener { state ->
        onInstallStateUpdated(state)
    }

    init {
        // Registering here means progress from flows started by either start method reaches
        // onInstallStateUpdated.
        appUpdateManager.registerListener(installStateListener)
    }

    /**
     * Complete downloaded update
     */
    fun completeUpdate() {
        // Installs a flexible update whose download has finished, so it belongs after the
        // onUpdateDownloaded action has run.
        appUpdateManager.completeUpdate()
    }

    /**
     * Start Update Flow for the app
     */
    fun startFlexibleUpdate(
        activity: Activity,
        onAlreadyRunning: () -> Unit,
        onFailure: () -> Unit
    ) {
        // The info arrives later, and the task ends in either success or failure, so only one of
        // the two listeners below runs for each call.
        val task = appUpdateManager.getAppUpdateInfo()

        task.addOnFailureListener { throwable ->
            onFlexibleUpdateFailure(onFailure, throwable)
        }

        val handler = { appUpdateInfo: AppUpdateInfo ->
            handleFlexibleResult(onAlreadyRunning, activity, onFailure, appUpdateInfo)
        }

        // The handler already holds the caller's arguments, so the success path only needs to pass
        // along the AppUpdateInfo.
        task.addOnSuccessListener { onFlexibleTaskSuccess(handler, it) }
    }

    private fun onFlexibleUpdateFailure(onFailure: () -> Unit, throwable: Exception) {
        // Only fetch errors are logged; an unusable availability value reaches onFailure without
        // any report.
        ErrorLog.report(throwable)
        onFailure()
    }

    private fun AppUpdateController.handleFlexibleResult(
        onAlreadyRunning: () -> Unit,
        activity: Activity,
        onFailure: () -> Unit,
        appUpdateInfo: AppUpdateInfo
    ) {
        val updateAvailability = appUpdateInfo.updateAvailability()

        // Only an available update launches the flow. One already in progress tells the caller
        // instead of relaunching. Any other value counts as failure but nothing is reported.
        when (updateAvailability) {
            // update available
            UpdateAvailability.UPDATE_AVAILABLE -> {
                // The download continues in the background, and its completion shows up through
                // installStateListener, not through this call.
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                )
            }

            // update already in progress
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                onAlreadyRunning()
            }

            else -> {
                onFailure()
            }
        }
    }

    private fun onFlexibleTaskSuccess(
        handler: (AppUpdateInfo) -> Unit,
        appUpdateInfo: AppUpdateInfo
    ) {
        handler.invoke(appUpdateInfo)
    }

    /**
     * Start Update Flow for the app
     */
    fun startImmediateUpdate(activity: Activity, onFailure: () -> Unit) {
        // Follows the same fetch-then-dispatch sequence as startFlexibleUpdate, with a single
        // failure callback.
        val task = appUpdateManager.getAppUpdateInfo()

        task.addOnFailureListener { throwable ->
            onImmediateUpdateFailure(onFailure, throwable)
        }

        val handler = { appUpdateInfo: AppUpdateInfo ->
            handleImmediateResult(activity, onFailure, appUpdateInfo)
        }

        task.addOnSuccessListener { onImmediateTaskSuccess(handler,it) }
    }

    private fun onImmediateUpdateFailure(onFailure: () -> Unit, throwable: Exception) {
        ErrorLog.report(throwable)
        onFailure()
    }

    private fun AppUpdateController.handleImmediateResult(
        activity: Activity,
        onFailure: () -> Unit,
        appUpdateInfo: AppUpdateInfo
    ) {
        val updateAvailability = appUpdateInfo.updateAvailability()

        // Unlike the flexible flow, an update already in progress also relaunches the flow rather
        // than calling a separate callback.
        when (updateAvailability) {
            // update available or already in progress
            UpdateAvailability.UPDATE_AVAILABLE, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                // Passing IMMEDIATE here is what separates this path from the flexible one, which
                // uses the same call with FLEXIBLE.
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }

            else -> {
                onFailure()
            }
        }
    }

    private fun onImmediateTaskSuccess(
        handler: (AppUpdateInfo) -> Unit,
        appUpdateInfo: AppUpdateInfo
    ) {
        handler.invoke(appUpdateInfo)
    }

    /**
     * All other statuses, such as DOWNLOADING or INSTALLED, are ignored here.
     */
    private fun onInstallStateUpdated(state: InstallState) {
        // update downloaded
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            onUpdateDownloaded?.invoke()
        }
    }

    /**
     * Set Listener for update
     */
    fun setOnUpdateDownloaded(action: () -> Unit) {
        // Replaces any earlier action, so only the most recent one is invoked.
        this.onUpdateDownloaded = action
    }
}
