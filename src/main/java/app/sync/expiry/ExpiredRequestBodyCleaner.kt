/*
 * Defines how stored request bodies are removed, either when past their expiration time or when
 * orphaned.
 */
package app.sync.expiry

import kotlinx.coroutines.flow.Flow

interface ExpiredRequestBodyCleaner {
    fun observeExpirationTimes(): Flow<Long>
    suspend fun deleteExpiredBodies(currentTime: Long, expirationTime: Long)
    suspend fun deleteOrphanedBodies()
}
