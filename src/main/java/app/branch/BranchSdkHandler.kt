/*
 * Starts Branch SDK work only while the Branch feature flag is on. initBranch creates the SDK
 * instance. handleDeepLink starts a session from the activity's intent data. handleNewIntent and
 * intentExtrasHandlingFlow both re-initialize the session when an intent asks for a new one. The
 * companion helpers turn the SDK callbacks into log lines, or, for the flow, into Boolean
 * emissions.
 */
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
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties

/**
 * Initializes the Branch SDK and starts Branch sessions for incoming intents, as long as the Branch feature
 * is enabled in the feature configuration.
 */

class BranchSdkHandler(
    private val featureConfig: FeatureFlags2,
) {
    /**
     * The flag is read again on every call rather than cached, so a changed flag applies from the
     * next call onward.
     */
    private fun isBranchEnabled() = featureConfig.isBranchEnabled()

    /**
     * A missing "branch_force_new_session" extra reads as false, so only intents that set it to
     * true start a re-init. The result is only logged.
     */
    fun handleNewIntent(activity: Activity, newIntent: Intent) {
        if (isBranchEnabled() && newIntent.getBooleanExtra("branch_force_new_session", false)) {
            Branch.sessionBuilder(activity).withCallback { referringParams, error ->
                logDeepLinkResult(referringParams, error)
            }.reInit()
        }
    }

    /**
     * Does nothing when the flag is off. In debug builds, logging is enabled before
     * getAutoInstance so that it also covers instance setup. The returned instance is not kept.
     */
    fun initBranch(context: Context) {
        if (!isBranchEnabled()) return

        if (AppConfig.isDebug()) {
            Branch.enableLogging()
        }
        Branch.getAutoInstance(context)
    }

    /**
     * The activity's current intent data, which may be null, is handed to the session builder. The
     * outcome only reaches logInitResult.
     */
    fun handleDeepLink(activity: Activity) {
        if (!isBranchEnabled()) return

        Branch.sessionBuilder(activity).withCallback { branchUniversalObject, linkProperties, error ->
            logInitResult(branchUniversalObject, linkProperties, error)
        }.withData(activity.intent.data).init()
    }

    /**
     * With the flag off, the flow emits false once. With it on and the extra set, it emits true
     * for received params or false for an error. With the extra absent, it emits nothing. In every
     * case the flow stays open until the collector cancels it.
     */
    fun intentExtrasHandlingFlow(activity: Activity, newIntent: Intent): Flow<Boolean> {
        return callbackFlow {
            if (isBranchEnabled()) {
                if (newIntent.getBooleanExtra("branch_force_new_session", false)) {
                    Branch.sessionBuilder(activity).withCallback { referringParams, error ->
                        emitIntentExtrasResult(referringParams, error)
                    }.reInit()
                }

                // awaitClose keeps the callbackFlow channel open so the later Branch callback can
                // still emit. Without it, callbackFlow throws IllegalStateException when this
                // block returns.
                awaitClose { }
            } else {
                send(false)
                awaitClose()
            }
        }
    }

    private companion object {
        /**
         * An error takes precedence over params. If both are null, nothing is logged.
         */
        private fun logDeepLinkResult(referringParams: JSONObject?, error: BranchError?) {
            if (error != null) {
                ErrorLog.log("BranchSDK_Tester ${error.message}")
            } else referringParams?.let { jsonObject ->
                ErrorLog.log("BranchSDK_Tester Params in the intent: $jsonObject")
            }
        }

        /**
         * trySend is used because the Branch callback is not a suspending context. Its result is
         * ignored, so a value sent after the channel closes is dropped. If both arguments are
         * null, nothing is emitted and the collector keeps waiting.
         */
        private fun ProducerScope<Boolean>.emitIntentExtrasResult(referringParams: JSONObject?, error: BranchError?) {
            if (error != null) {
                ErrorLog.log("BranchSDK_Tester ${error.message}")
                trySend(false)
            } else referringParams?.let {
                trySend(true)
                ErrorLog.log("BranchSDK_Tester Params in the intent: $referringParams")
            }
        }

        private fun logInitResult(
            branchUniversalObject: BranchUniversalObject?,
            linkProperties: LinkProperties?,
            error: BranchError?
        ) {
            // Log.d returns an Int, so the let branch never yields null. The run branch therefore
            // executes only when error is null.
            error?.let {
                Log.d(TAG, "branch init failed. Caused by -${error.message}")
            } ?: run {
                Log.d(TAG, "branch init complete!")
                branchUniversalObject?.let {
                    ErrorLog.log("BranchSDK_Tester title ${branchUniversalObject.title}")
                    ErrorLog.log("BranchSDK_Tester CanonicalIdentifier ${branchUniversalObject.canonicalIdentifier}")
                    ErrorLog.log("BranchSDK_Tester metadata ${branchUniversalObject.contentMetadata.convertToJson()}")
                }

                linkProperties?.let {
                    ErrorLog.log("BranchSDK_Tester feature ${linkProperties.feature}")
                    ErrorLog.log("BranchSDK_Tester stage ${linkProperties.stage}")
                    ErrorLog.log("BranchSDK_Tester alias ${linkProperties.alias}")
                    ErrorLog.log("BranchSDK_Tester Channel ${linkProperties.channel}")
                    ErrorLog.log("BranchSDK_Tester control params ${linkProperties.controlParams}")
                }
            }
        }

        /**
         * One tag is shared by every Log.d call in this class.
         */
        private const val TAG = "BranchSDK_Tester"
    }
}
