/*
 * Implements MdsDataSource on LastUpdatedDao, keying each row by the request type's enum name.
 * fetchTimestamp maps a stored row to domain data, and storeTimestamp maps domain data to a row
 * for refreshLastUpdated. invalidate overwrites the row with a null data timestamp and a zero
 * last-updated time.
 */
package lastupdated

import app.lastupdated.LastUpdatedDao
import app.lastupdated.LastUpdatedDB
import app.mds.MdsLastUpdatedData
import com.ixlelia.lhgroupapp.domain.mds.MdsRequestType
import mds.MdsDataSource

internal class MdsLastUpdatedRepository(
    private val lastUpdatedDao: LastUpdatedDao,
    private val toDomainMapper: LastUpdatedDomainMapper,
    private val toDataMapper: LastUpdatedDataMapper,
): MdsDataSource {

    override suspend fun fetchTimestamp(requestType: MdsRequestType): MdsLastUpdatedData {
        val lastUpdatedDB: LastUpdatedDB? = lastUpdatedDao.fetchLastUpdated(requestType.name)
        return if (lastUpdatedDB != null) {
            toDomainMapper.toLastUpdated(lastUpdatedDB)
        } else {
            MdsLastUpdatedData(
                requestType = requestType,
                dataTimestamp = null,
                lastUpdatedTimestamp = 0
            )
        }
    }

    override suspend fun storeTimestamp(lastUpdated: MdsLastUpdatedData) {
        val lastUpdatedDB = toDataMapper.toData(lastUpdated)
        lastUpdatedDao.refreshLastUpdated(lastUpdatedDB)
    }

    override suspend fun invalidate(requestType: MdsRequestType) {
        val lastUpdatedDB = LastUpdatedDB(
            tableName = requestType.name,
            dataTimestamp = null,
            lastUpdatedTimestamp = 0
        )
        lastUpdatedDao.refreshLastUpdated(lastUpdatedDB)
    }
}
