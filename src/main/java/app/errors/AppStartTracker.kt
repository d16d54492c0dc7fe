/*
 * Turns Android application-start records into StartType and StartReason user properties. register
 * subscribes to the system's start-info completion callback, which delivers each
 * ApplicationStartInfo on the AppExecutors executor to onStartInfo. That method passes the start
 * type and reason to reportAppStart, which logs them and maps each integer code to an analytics
 * value. Codes with no mapping are dropped and not reported.
 */
package app.errors

import android.app.ActivityManager
import android.app.ApplicationStartInfo
import android.content.Context
import android.os.Build
import app.tracking5.TrackingListener
import app.tracking5.UserProperty
import startup.ApplicationStartTracker
import app.concurrency.AppExecutors
import logging.Logger

class AppStartTracker(
    private val tracker: TrackingListener,
    private val coreExecutors: AppExecutors,
    private val context: Context
) : ApplicationStartTracker {

    /**
     * Public, so a start can also be reported directly with raw codes. Type and reason are handled
     * independently, so an unknown type does not stop a known reason from being sent.
     */
    fun reportAppStart(startType: Int, reason: Int) {
        Logger.logWithTag("AppStart", "startType:$startType reason:$reason")
        trackStartType(startType)
        trackReason(reason)
    }

    private fun trackStartType(startType: Int) {
        val analyticsStartType: UserProperty.StartType? = startType.toStartType()
        if (analyticsStartType != null) {
            tracker.onProperty(analyticsStartType)
        }
    }

    private fun trackReason(reason: Int) {
        val analyticsReason: UserProperty.StartReason? = reason.toAppStartReason()
        if (analyticsReason != null) {
            tracker.onProperty(analyticsReason)
        }
    }

    /**
     * Returns null for any code other than the four listed constants, and trackStartType then
     * reports nothing.
     */
    private fun Int.toStartType(): UserProperty.StartType? = when (this) {
        ApplicationStartInfo.START_TYPE_UNSET -> UserProperty.StartType.StartTypeUnset
        ApplicationStartInfo.START_TYPE_WARM -> UserProperty.StartType.StartTypeWarm
        ApplicationStartInfo.START_TYPE_COLD -> UserProperty.StartType.StartTypeCold
        ApplicationStartInfo.START_TYPE_HOT -> UserProperty.StartType.StartTypeHot
        else -> null
    }

    /**
     * Follows the same rule as toStartType: a reason code not listed here yields null and no
     * property.
     */
    private fun Int.toAppStartReason(): UserProperty.StartReason? = when (this) {
        ApplicationStartInfo.START_REASON_ALARM -> UserProperty.StartReason.StartReasonAlarm
        ApplicationStartInfo.START_REASON_BACKUP -> UserProperty.StartReason.StartReasonBackup
        ApplicationStartInfo.START_REASON_BOOT_COMPLETE -> UserProperty.StartReason.StartReasonBootComplete
        ApplicationStartInfo.START_REASON_BROADCAST -> UserProperty.StartReason.StartReasonBroadcast
        ApplicationStartInfo.START_REASON_CONTENT_PROVIDER -> UserProperty.StartReason.StartReasonContentProvider
        ApplicationStartInfo.START_REASON_JOB -> UserProperty.StartReason.StartReasonJob
        ApplicationStartInfo.START_REASON_LAUNCHER -> UserProperty.StartReason.StartReasonLauncher
        ApplicationStartInfo.START_REASON_LAUNCHER_RECENTS -> UserProperty.StartReason.StartReasonLauncherRecents
        ApplicationStartInfo.START_REASON_OTHER -> UserProperty.StartReason.StartReasonOther
        ApplicationStartInfo.START_REASON_PUSH -> UserProperty.StartReason.StartReasonPush
        ApplicationStartInfo.START_REASON_SERVICE -> UserProperty.StartReason.StartReasonService
        ApplicationStartInfo.START_REASON_START_ACTIVITY -> UserProperty.StartReason.StartReasonStartActivity
        else -> null
    }

    override fun register() {
        // The completion listener is available only from Android 15 (API VANILLA_ICE_CREAM). On
        // older versions register does nothing, so no start properties are tracked there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val activityManager = context.getSystemService(ActivityManager::class.java)
            activityManager.addApplicationStartInfoCompletionListener(
                coreExecutors.executor(),
                ::onStartInfo
            )
        }
    }

    /**
     * Runs on the executor given at registration, which is not necessarily the main thread.
     */
    private fun onStartInfo(info: ApplicationStartInfo) {
        reportAppStart(info.startType, info.reason)
    }

}
