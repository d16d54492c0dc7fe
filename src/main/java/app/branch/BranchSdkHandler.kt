package app.branch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.booking.AppConfig
import app.config2.FeatureFlags2
import logging.ErrorLog
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONObject
import Ty.a_2
import Vy.c_2
import Vy.f_2
import Wy.e_2

/**
 * Initializes the Branch SDK and starts Branch sessions for incoming intents, as long as the Branch feature
 * is enabled in the feature configuration.
 */

class BranchSdkHandler(
    private val featureConfig: FeatureFlags2,
) {
    /**
     * Read on every call rather than cached.
     */
    private fun isBranchEnabled() = featureConfig.getFeature21()

    fun handleNewIntent(activity: Activity, newIntent: Intent) {
        // Only acts when the intent carries branch_force_new_session set to true.
        if (isBranchEnabled() && newIntent.getBooleanExtra("branch_force_new_session", false)) {
            c_2.r0(activity).e { referringParams, error ->
                logDeepLinkResult(referringParams, error)
            }.d()
        }
    }

    fun initBranch(context: Context) {
        if (!isBranchEnabled()) return

        if (AppConfig.isDebug()) {
            c_2.w()
        }
        c_2.G(context)
    }

    fun handleDeepLink(activity: Activity) {
        if (!isBranchEnabled()) return

        // activity.intent.data is null when the activity was not opened with a URI.
        c_2.r0(activity).f { branchUniversalObject, linkProperties, error ->
            logInitResult(branchUniversalObject, linkProperties, error)
        }.g(activity.intent.data).b()
    }

    /**
     * Off: emits false once. On: emits only after a forced new session's callback, true for params
     * and false for an error; otherwise nothing is emitted and the flow stays open until
     * cancelled.
     */
    fun intentExtrasHandlingFlow(activity: Activity, newIntent: Intent): Flow<Boolean> {
        return callbackFlow {
            if (isBranchEnabled()) {
                if (newIntent.getBooleanExtra("branch_force_new_session", false)) {
                    c_2.r0(activity).e { referringParams, error ->
                        emitIntentExtrasResult(referringParams, error)
                    }.d()
                }

                // callbackFlow requires awaitClose; it also keeps the channel open for the later
                // callback.
                awaitClose { }
            } else {
                send(false)
                awaitClose()
            }
        }
    }

    private companion object {
        /**
         * Null params without an error log nothing.
         */
        private fun logDeepLinkResult(referringParams: JSONObject?, error: f_2?) {
            if (error != null) {
                ErrorLog.log("BranchSDK_Tester ${error.a()}")
            } else referringParams?.let { jsonObject ->
                ErrorLog.log("BranchSDK_Tester Params in the intent: $jsonObject")
            }
        }

        /**
         * trySend because the callback is not a coroutine. Null params without an error send
         * nothing.
         */
        private fun ProducerScope<Boolean>.emitIntentExtrasResult(referringParams: JSONObject?, error: f_2?) {
            if (error != null) {
                ErrorLog.log("BranchSDK_Tester ${error.a()}")
                trySend(false)
            } else referringParams?.let {
                trySend(true)
                ErrorLog.log("BranchSDK_Tester Params in the intent: $referringParams")
            }
        }

        private fun logInitResult(
            branchUniversalObject: a_2?,
            linkProperties: e_2?,
            error: f_2?
        ) {
            // run only executes when error is null; null objects are then skipped.
            error?.let {
                Log.d(TAG, "branch init failed. Caused by -${error.a()}")
            } ?: run {
                Log.d(TAG, "branch init complete!")
                branchUniversalObject?.let {
                    ErrorLog.log("BranchSDK_Tester title ${branchUniversalObject.e()}")
                    ErrorLog.log("BranchSDK_Tester CanonicalIdentifier ${branchUniversalObject.b()}")
                    ErrorLog.log("BranchSDK_Tester metadata ${branchUniversalObject.c().b()}")
                }

                linkProperties?.let {
                    ErrorLog.log("BranchSDK_Tester feature ${linkProperties.f()}")
                    ErrorLog.log("BranchSDK_Tester stage ${linkProperties.h()}")
                    ErrorLog.log("BranchSDK_Tester alias ${linkProperties.c()}")
                    ErrorLog.log("BranchSDK_Tester Channel ${linkProperties.d()}")
                    ErrorLog.log("BranchSDK_Tester control params ${linkProperties.e()}")
                }
            }
        }

        private const val TAG = "BranchSDK_Tester"
    }
}
