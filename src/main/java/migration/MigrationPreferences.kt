package migration

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Remembers whether the data of the legacy app has been migrated into this one. Until it has,
 * isMigrated() is false; setMigrated(true) is called once the migration has finished.
 */
class MigrationPreferences @Inject constructor(
    @ApplicationContext context: Context
) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun isMigrated(): Boolean = preferences.getBoolean(KEY_MIGRATED, false)

    fun setMigrated(migrated: Boolean) {
        preferences.edit().putBoolean(KEY_MIGRATED, migrated).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "com.ixlelia.lhgroupapp.migration"
        const val KEY_MIGRATED = "LEGACY_MIGRATED"
    }
}
