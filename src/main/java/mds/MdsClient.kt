package mds

import app.mds.MdsTimestamp

interface MdsClient {

    suspend fun isEnabled(): Boolean

    suspend fun fetchToken(): String

    /**
     * Suspends and returns a signature string for the given timestamp.
     */
    suspend fun fetchSignature(mdsTimestamp: MdsTimestamp): String
}
