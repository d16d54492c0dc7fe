package mds

import app.mds.MdsTimestamp

interface MdsClient {

    suspend fun isEnabled(): Boolean

    suspend fun loadFromFileIntoDatabase(): String

    /**
     * Suspends, updates the stored entities from the server for the given timestamp and returns the
     * server data timestamp.
     */
    suspend fun updateEntities(mdsTimestamp: MdsTimestamp): String
}
