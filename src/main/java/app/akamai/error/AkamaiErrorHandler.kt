/*
 * On a failed sync, the throwable is classified, and only a blocked error leads to a store write.
 * A reference id is then extracted from the throwable and saved with the current time in millis.
 * If no id comes out, the existing entry is replaced with Hashes.emptyString() and the current
 * time. That replacement happens only when an entry exists and its TTL has lapsed.
 */
package app.akamai.error

import errortracking.AkamaiErrorTrackingData
import errortracking.ErrorTrackingStore
import app.datetime.CurrentDateTime
import app.oneid.error.ErrorMessageMapper
import app.oneid.error.ErrorType
import app.oneid.error.ErrorTypeMapper
import sync.SyncStatus
import app.booking.Hashes
import java.io.IOException

class AkamaiErrorHandler(
    private val errorTypeMapper: ErrorTypeMapper,
    private val akamaiErrorReferenceIdParser: ErrorMessageMapper,
    private val akamaiErrorDataStore: ErrorTrackingStore,
    private val currentDateTimeProvider: CurrentDateTime
) {

    @Throws(IOException::class)
    fun handleErrorState(errorState: SyncStatus.Failed) {
        val throwable = errorState.throwable
        // Every other error type is ignored, so no stored data changes for it.
        when (errorTypeMapper.mapErrorType(throwable)) {
            is ErrorType.BlockedError -> storeErrorReferenceId(throwable)
            else -> Unit
        }
    }

    private fun refreshErrorData() {
        val currentTime = currentDateTimeProvider.now
        // With no stored data nothing is written, so an empty id is never created from scratch.
        akamaiErrorDataStore.getData()?.let { data ->
            if (!data.isWithinTtl(currentTime)) {
                akamaiErrorDataStore.setData(
                    AkamaiErrorTrackingData(
                        Hashes.emptyString(),
                        currentTime.millis
                    )
                )
            }
        }
    }

    @Throws(IOException::class)
    private fun storeErrorReferenceId(throwable: Throwable) {
        val errorReferenceId = akamaiErrorReferenceIdParser.toMessage(throwable)
        // Null and "" are treated alike; neither overwrites a stored id that is still within its
        // TTL.
        if (errorReferenceId.isNullOrEmpty()) {
            refreshErrorData()
            return
        }

        val currentTime = currentDateTimeProvider.now
        akamaiErrorDataStore.setData(AkamaiErrorTrackingData(errorReferenceId, currentTime.millis))
    }
}
