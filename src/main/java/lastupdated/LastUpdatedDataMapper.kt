package lastupdated

import app.lastupdated.LastUpdatedDb
import app.mds.MdsLastUpdatedData

internal class LastUpdatedDataMapper {
    fun toData(lastUpdated: MdsLastUpdatedData): LastUpdatedDb {
        // The enum constant name is stored as tableName, which the domain mapper matches back.
        return LastUpdatedDb(
            tableName = lastUpdated.requestType.name,
            lastUpdatedTimestamp = lastUpdated.lastUpdatedTimestamp,
            dataTimestamp = lastUpdated.dataTimestamp
        )
    }
}
