package cacheddata

import androidx.room.Dao

/**
 * A DAO of the app's Room database, read by DatabaseModule.provideCachedDataDao. The first commit holds
 * no query of it and no caller of one, so it declares none.
 */
@Dao
interface CachedDataDao
