/*
 * Turns MdsLastUpdatedData into its database row, storing the request type's enum name in
 * tableName, where LastUpdatedDomainMapper matches it back to the enum.
 */
package lastupdated

import app.lastupdated.LastUpdatedDB
import app.mds.MdsLastUpdatedData

internal class LastUpdatedDataMapper {
    fun toData(lastUpdated: MdsLastUpdatedData): LastUpdatedDB {
        return LastUpdatedDB(
            tableName = lastUpdated.requestType.name,
            lastUpdatedTimestamp = lastUpdated.lastUpdatedTimestamp,
            dataTimestamp = lastUpdated.dataTimestamp
        )
    }
}
