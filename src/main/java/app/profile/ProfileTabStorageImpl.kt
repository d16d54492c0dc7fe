/*
 * Stores a click time and an expiration time as longs in a PreferenceStore to fulfil the
 * ExpiredRequestBodyCleaner contract. Write failures are logged and swallowed, except
 * cancellation, and the expiration stream falls back to 0.
 */
package app.profile

import app.preferences.PreferenceStore
import app.sync.expiry.ExpiredRequestBodyCleaner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import java.util.concurrent.CancellationException
import logging.Logger

class ProfileTabStorageImpl(
    private val commonPreferences: PreferenceStore,
) : ExpiredRequestBodyCleaner {
    override suspend fun deleteExpiredBodies(currentTime: Long, expirationTime: Long) {
        runCatching {
            // The two writes run in sequence; if the second fails, the click time from the first
            // stays saved.
            commonPreferences.putLong(keyName = LAST_PROFILE_CLICK_TIME, value = currentTime).await()
            commonPreferences.putLong(keyName = PROFILE_DOT_EXPIRATION_TIME, value = expirationTime).await()
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            Logger.log("Failed to save activation time: ${throwable.message}")
        }
    }

    // Emits 0 when the stored expiration time cannot be read
    override fun observeExpirationTimes(): Flow<Long> =
        commonPreferences.getLong(PROFILE_DOT_EXPIRATION_TIME).asFlow().catch { emit(0L) }

    /**
     * Writing 0 makes the stored expiration equal to the value observeExpirationTimes emits when
     * reading fails.
     */
    override suspend fun deleteOrphanedBodies() {
        runCatching {
            commonPreferences.putLong(keyName = PROFILE_DOT_EXPIRATION_TIME, value = 0L).await()
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            Logger.log("Failed to clear expiration time: ${throwable.message}")
        }
    }

    companion object {
        /**
         * Key names in the store; renaming one leaves values already saved under it unread.
         */
        private const val PROFILE_DOT_EXPIRATION_TIME: String = "PROFILE_DOT_EXPIRATION_TIME"
        private const val LAST_PROFILE_CLICK_TIME: String = "LAST_PROFILE_CLICK_TIME"
    }
}
