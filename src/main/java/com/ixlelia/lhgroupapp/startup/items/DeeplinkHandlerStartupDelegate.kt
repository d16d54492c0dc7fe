/*
 * Runs as a startup item that tries to route the launching activity's intent as a deep link. It
 * tries a service-link handler, then the navigation graph, then the Branch SDK, stopping at the
 * first one that accepts. A handled intent is replaced on the activity. An unhandled one is
 * reported as an unknown service link.
 */
package com.ixlelia.lhgroupapp.startup.items

import android.content.Intent
import androidx.navigation.NavController
import androidx.fragment.app.FragmentActivity
import app.branch.BranchSdkHandler
import com.ixlelia.lhgroupapp.servicelink.UnknownServiceLink
import logging.ErrorLog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import deeplink.ServiceLinkIntentHandler
import app.startup.StartupItem
import java.util.concurrent.TimeoutException
import kotlin.time.Duration.Companion.seconds

class DeeplinkHandlerStartupDelegate(
    private val activity: FragmentActivity,
    private val navController: NavController,
    private val serviceLinkIntentHandler: ServiceLinkIntentHandler,
    private val branchSdkHandler: BranchSdkHandler,
) : StartupItem() {

    /**
     * Returns whether some handler took the intent, so the startup sequence can act on that.
     */
    override suspend fun handle(): Boolean {
        super.handle()

        val isDeeplinkIntent = handleDeeplink()

        if (isDeeplinkIntent) {
            // Swapping in an empty Intent means later reads of activity.intent no longer carry the
            // handled link.
            activity.intent = Intent()
        } else {
            // This runs for every launch that no handler accepted, even when the intent has no
            // data.
            ErrorLog.report(UnknownServiceLink(activity.intent?.data?.toString() ?: ""))
        }
        return isDeeplinkIntent
    }

    private suspend fun handleDeeplink(): Boolean {
        return with(activity.intent) {
            // The checks short-circuit, so Branch is only set up when the first two handlers both
            // decline.
            serviceLinkIntentHandler.handleIntent(this) || navController.handleDeepLink(this) || handleBranchSDKIntent()
        }
    }

    private suspend fun handleBranchSDKIntent(): Boolean {
        // The time limit covers both Branch setup and waiting for the first emitted result. On
        // timeout the value is null, which is reported and then counted as not handled.
        return withTimeoutOrNull(timeout) {
            branchSdkHandler.initBranch(activity)
            branchSdkHandler.intentExtrasHandlingFlow(activity, activity.intent).first()
        }.also { result ->
            if (result == null) {
                ErrorLog.reportException(DeeplinkHandlingTimeoutException())
            }
        } ?: false
    }

    companion object {
        /**
         * Startup waits at most one second for Branch before going on without a deep link.
         */
        private val timeout = 1.seconds
    }

    class DeeplinkHandlingTimeoutException :
        TimeoutException("[DeeplinkHandlerStartupItem] Deeplink handling timed out")
}
