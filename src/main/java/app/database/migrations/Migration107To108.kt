/*
 * Adds a non-null hash column to AuthPnr. SQLite needs the DEFAULT to add a NOT NULL column, so
 * every existing row gets 'missing'.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration107To108 : Migration(107, 108) {

  override fun migrate(database: SupportSQLiteDatabase) {
    Logger.log("Running database migration from 107 to 108")
    database.execSQL(
      """
                ALTER TABLE AuthPnr ADD COLUMN hash TEXT NOT NULL DEFAULT ('missing')
                """
    )
  }
}
