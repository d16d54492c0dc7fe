/*
 * Holds a request type's data timestamp, which may be null, and its last-update time as a Long.
 */
package app.mds

import com.ixlelia.lhgroupapp.domain.mds.MdsRequestType

data class MdsLastUpdatedData(
    val requestType: MdsRequestType,
    val dataTimestamp: String?,
    val lastUpdatedTimestamp: Long
)
