/*
 * Tracks, for each MdsRequestType, the app version that was current when that type was last saved,
 * so callers can tell when the app has changed since. saveVersion writes the current version
 * string into MdsStorage. isOutdated reads that string back and compares it with the current one.
 */
package app.mds

import logging.ErrorLog
import appversion.GetAppVersionInteractor
import com.ixlelia.lhgroupapp.domain.mds.MdsRequestType
import mds.MdsStorage

class MdsVersionManager(
    private val mdsPreferences: MdsStorage,
    private val appVersionInteractor: GetAppVersionInteractor
) {
    fun saveVersion(type: MdsRequestType) {
        val appVersion = appVersionInteractor.getAppVersion().toString()
        when (type) {
            MdsRequestType.AIRLINE -> mdsPreferences.airlineVersion = appVersion
            MdsRequestType.LOUNGE -> mdsPreferences.loungeVersion = appVersion
            MdsRequestType.AIRPORT -> mdsPreferences.airportVersion = appVersion
        }
    }

    /**
     * Used to check if the appversion has changed since last time we read from a datasource.
     * Returns false if the stored version cannot be read.
     */
    fun isOutdated(type: MdsRequestType): Boolean = try {
        val versionUsedWhenLastDownloading = when (type) {
            MdsRequestType.AIRLINE -> mdsPreferences.airlineVersion
            MdsRequestType.LOUNGE -> mdsPreferences.loungeVersion
            MdsRequestType.AIRPORT -> mdsPreferences.airportVersion
        }

        // This is a plain string inequality, so any difference counts as outdated, a downgrade
        // included.
        val versionIsChanged = versionUsedWhenLastDownloading != appVersionInteractor.getAppVersion().toString()

        versionIsChanged
    } catch (e: Exception) {
        // A read failure is reported and answers false, so it never triggers a refresh on its own.
        ErrorLog.report(e)
        false
    }
}
