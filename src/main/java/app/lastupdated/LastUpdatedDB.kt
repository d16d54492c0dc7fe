/*
 * Pairs a table name with a nullable data timestamp and a Long last-updated time.
 */
package app.lastupdated

data class LastUpdatedDB(
        val tableName: String,
        val dataTimestamp: String?,
        val lastUpdatedTimestamp: Long
) {
    companion object {
        private val EMPTY = LastUpdatedDB("", null, 0)
    }
}
