/*
 * Holds a reference id and the UTC millisecond time it was recorded, and checks whether the record
 * is still within 48 hours. Equality and hashing use both fields.
 */
package errortracking

import org.joda.time.DateTime

class AkamaiErrorTrackingData(
    val referenceId: String,
    val utcTimestampMilis: Long,
) {

    private val ttlHours: Int = 48

    /**
     * The comparison is strict, so a record exactly 48 hours old is already out; one recorded 47
     * hours before the given time gives true.
     */
    fun isWithinTtl(dateTimeUtc: DateTime) = utcTimestampMilis > dateTimeUtc.minusHours(ttlHours).millis

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AkamaiErrorTrackingData) return false

        if (referenceId != other.referenceId) return false
        if (utcTimestampMilis != other.utcTimestampMilis) return false

        return true
    }

    override fun hashCode(): Int {
        var result = referenceId.hashCode()
        result = 31 * result + utcTimestampMilis.hashCode()
        return result
    }

    override fun toString(): String {
        return "AkamaiErrorTrackingData(referenceId=$referenceId, utcTimestampMilis=$utcTimestampMilis)"
    }
}
