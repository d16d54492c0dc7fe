/*
 * Suspending store for MDS last-updated data, keyed by request type, with read, write and
 * invalidate operations.
 */
package mds

import app.mds.MdsLastUpdatedData
import com.ixlelia.lhgroupapp.domain.mds.MdsRequestType

interface MdsDataSource {

    suspend fun fetchTimestamp(mdsRequestType: MdsRequestType): MdsLastUpdatedData

    suspend fun storeTimestamp(lastUpdated: MdsLastUpdatedData)

    suspend fun invalidate(type: MdsRequestType)
}
