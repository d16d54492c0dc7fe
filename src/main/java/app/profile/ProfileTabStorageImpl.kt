package app.profile

import app.preferences.PreferenceStore
import app.sync.expiry.ExpiredRequestBodyCleaner
import kC.g_2
import kC.i_2
import java.util.concurrent.CancellationException
import logging.Logger

class ProfileTabStorageImpl(
    private val commonPreferences: PreferenceStore,
) : ExpiredRequestBodyCleaner {
    /**
     * If the first write throws, the second is skipped. Failures are only logged, but cancellation
     * is rethrown so the calling coroutine still stops.
     */
    override suspend fun saveProfileTabActivationTime(currentTime: Long, expirationTime: Long) {
        runCatching {
            pC.g_2.b(commonPreferences.putLong(key = LAST_PROFILE_CLICK_TIME, value = currentTime))
            pC.g_2.b(commonPreferences.putLong(key = PROFILE_DOT_EXPIRATION_TIME, value = expirationTime))
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            Logger.log("Failed to save activation time: ${throwable.message}")
        }
    }

    // Emits 0 when the stored expiration time cannot be read
    override fun getActiveDotExpirationTime(): g_2<Long> =
        i_2.g(oC.g_2.a(commonPreferences.getLong(PROFILE_DOT_EXPIRATION_TIME))) { a(0L) }

    /**
     * Writes 0 rather than removing the key, so a cleared time and an unreadable one both come
     * back as 0.
     */
    override suspend fun clearActiveDotExpirationTime() {
        runCatching {
            pC.g_2.b(commonPreferences.putLong(key = PROFILE_DOT_EXPIRATION_TIME, value = 0L))
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            Logger.log("Failed to clear expiration time: ${throwable.message}")
        }
    }

    companion object {
        private const val PROFILE_DOT_EXPIRATION_TIME: String = "PROFILE_DOT_EXPIRATION_TIME"
        private const val LAST_PROFILE_CLICK_TIME: String = "LAST_PROFILE_CLICK_TIME"
    }
}
