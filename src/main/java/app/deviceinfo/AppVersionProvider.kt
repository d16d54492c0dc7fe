/*
 * Reads the installed app's version name from the package manager, using the context held by the
 * injected holder. Package info is queried again on each call, and a failed lookup is logged and
 * yields an empty string.
 */
package app.deviceinfo

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.locale4.AppContextHolder
import logging.ErrorLog

class AppVersionProvider(private val applicationContextProvider: AppContextHolder) {

    private val context: Context
        get() = applicationContextProvider.context

    private val packageInfo: PackageInfo?
        get() =
            try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                // The app's own package should always resolve; if it does not, the error is
                // reported and the name falls back to "".
                ErrorLog.report(e)
                null
            }

    fun getVersionName(): String = packageInfo?.versionName ?: ""
}
