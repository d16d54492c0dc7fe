package app.lastupdated

abstract class LastUpdatedDao {

    abstract suspend fun fetchLastUpdated(tableName: String): LastUpdatedDB?

    protected abstract suspend fun updateLastUpdated(lastUpdated: LastUpdatedDB): Long

    protected abstract suspend fun deleteLastUpdated(lastUpdated: LastUpdatedDB)

    open suspend fun refreshLastUpdated(lastUpdated: LastUpdatedDB) {
        // When the update returns -1, the existing entry is replaced with the new one.
        if (updateLastUpdated(lastUpdated) == -1L) {
            deleteLastUpdated(lastUpdated)
            updateLastUpdated(lastUpdated)
        }
    }
}
