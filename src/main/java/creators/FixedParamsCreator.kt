package creators

import android.os.Build
import app.deviceinfo.AppVersionProvider
import app.feedback.model.FeedbackItem

/**
 * The parameters stored with every feedback: app version, Android version and device model.
 */
class FixedParamsCreator(private val appVersionProvider: AppVersionProvider) {
    fun create(): List<FeedbackItem> = listOf(
        FeedbackItem.Parameter("appVersion", appVersionProvider.getVersionName()),
        FeedbackItem.Parameter("osVersion", Build.VERSION.RELEASE.orEmpty()),
        FeedbackItem.Parameter("deviceModel", "${Build.MANUFACTURER} ${Build.MODEL}"),
    )
}
