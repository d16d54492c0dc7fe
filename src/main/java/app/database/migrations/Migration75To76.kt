/*
 * Moves the schema from 75 to 76 without running any SQL; it only writes a log line.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration75To76 : Migration(75, 76) {
  override fun migrate(database: SupportSQLiteDatabase) {
    Logger.log("Running empty database migration from 75 to 76 ")
  }
}
