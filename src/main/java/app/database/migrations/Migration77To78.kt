/*
 * Replaces Config with an empty table of id, newestVersion, minSupportedVersion and
 * excludedVersions. The DROP runs first, so every stored Config row is lost and IF NOT EXISTS
 * never skips creation.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration77To78 : Migration(77, 78) {
  override fun migrate(database: SupportSQLiteDatabase) {
    Logger.log("Running database migration from 77 to 78")
    database.execSQL("DROP TABLE Config")
    database.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`id` INTEGER NOT NULL, `newestVersion` TEXT NOT NULL, `minSupportedVersion` TEXT NOT NULL, `excludedVersions` TEXT NOT NULL, PRIMARY KEY(`id`))")
  }
}
