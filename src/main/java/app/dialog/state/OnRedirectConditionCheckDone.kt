/*
 * An event that carries a redirect check result and exposes two flags derived from it.
 */
package app.dialog.state

import messageCenter.MessageCenterRedirectConditionChecker.FailureReason.DATA_DOWNLOAD_FAILED
import messageCenter.MessageCenterRedirectConditionChecker.Result

internal data class OnRedirectConditionCheckDone(val result: Result) :
    ScreenEvent() {
    /**
     * This is true only for a Fail whose cause is DATA_DOWNLOAD_FAILED; Success gives false.
     */
    val isDataDownloadFailed get() = (result as? Result.Fail)?.cause == DATA_DOWNLOAD_FAILED
    val isPending get() = result == Result.Success
}
