/*
 * Turns a stored last-updated row back into MdsLastUpdatedData, recovering the request type by
 * comparing the row's table name with each MdsRequestType name.
 */
package lastupdated

import app.lastupdated.LastUpdatedDB
import app.mds.MdsLastUpdatedData
import com.ixlelia.lhgroupapp.domain.mds.MdsRequestType
import reporting.ErrorReporter

internal class LastUpdatedDomainMapper(private val errorReportLogger: ErrorReporter) {

    fun toLastUpdated(lastUpdatedDB: LastUpdatedDB): MdsLastUpdatedData {

        val requestType: MdsRequestType? = MdsRequestType.values().firstOrNull {
            it.name == lastUpdatedDB.tableName
        }

        // An unknown name is reported, not thrown, and the result then falls back to LOUNGE, so
        // the row's timestamps come back under that type.
        if (requestType == null) {
            errorReportLogger
                .logException(IllegalArgumentException("Unknown table name for MDS: ${lastUpdatedDB.tableName}"))
        }

        return MdsLastUpdatedData(
            requestType = requestType ?: MdsRequestType.LOUNGE,
            dataTimestamp = lastUpdatedDB.dataTimestamp,
            lastUpdatedTimestamp = lastUpdatedDB.lastUpdatedTimestamp
        )
    }
}
