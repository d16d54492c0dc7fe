/*
 * Adds a non-null integer column minNonDeprecatedSystemVersion to Config. The DEFAULT (0) fills
 * every existing row and is required for NOT NULL.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration110To111 : Migration(110, 111) {

  override fun migrate(database: SupportSQLiteDatabase) {
    Logger.log("Running database migration from 110 to 111")
    database.execSQL("""
                ALTER TABLE Config ADD COLUMN minNonDeprecatedSystemVersion INT NOT NULL DEFAULT (0)
                """)
  }
}
