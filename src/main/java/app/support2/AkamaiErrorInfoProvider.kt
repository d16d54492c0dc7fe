/*
 * Builds diagnostic headers from the last stored Akamai error record. getErrorHeaders reads the
 * store, checks the record against the current zoned time, and returns the reference id and a
 * formatted UTC date, or an empty map.
 */
package app.support2

import app.datetime.CurrentDateTime
import app.datetime.IsoDateFormatter
import errortracking.ErrorTrackingStore
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

class AkamaiErrorInfoProvider(
        private val akamaiErrorDataStore: ErrorTrackingStore,
        private val currentDateTimeProvider: CurrentDateTime,
        private val isoDateFormatter: IsoDateFormatter,
        private val dateFormatter: DateTimeFormatter
) {

    // Headers describing the last Akamai error, only while it is still within its TTL
    fun getErrorHeaders(): Map<String, String> {
        val errorData = akamaiErrorDataStore.getData()
        val currentTime = currentDateTimeProvider.nowInZone()
        // A missing record and an expired one are treated alike, and both yield an empty map.
        return if (errorData != null && errorData.isWithinTtl(currentTime)) {
            mapOf(
                    AkamaiReferenceId to errorData.referenceId,
                    AkamaiErrorDateUtc to formatUtcTimestamp(errorData.utcTimestampMilis)
            )
        } else {
            emptyMap()
        }
    }

    private fun formatUtcTimestamp(utcTimestampMilis: Long): String {
        // The millis go through isoDateFormatter's UTC text and are parsed back before printing.
        // This way dateFormatter works from that text rather than from the raw millis.
        val isoDate = isoDateFormatter.formatUtc(DateTime(utcTimestampMilis))
        return dateFormatter.print(DateTime.parse(isoDate))
    }

    companion object {
        private const val AkamaiReferenceId = "AkamaiReferenceId"
        private const val AkamaiErrorDateUtc = "AkamaiErrorDateUtc"
    }
}
