package app.sync.expiry

import kC.g_2

/**
 * Contract for removing stored request bodies, either by the two times given or when orphaned.
 */
interface ExpiredRequestBodyCleaner {
    fun observeExpirationTimes(): g_2<Long>
    suspend fun deleteExpiredBodies(currentTime: Long, expirationTime: Long)
    suspend fun deleteOrphanedBodies()
}
