/*
 * Deletes the Profile table and all its rows. Because there is no IF EXISTS, the DROP raises an
 * error when Profile is absent.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration109To110 : Migration(109, 110) {

  private fun dropProfileTable(database: SupportSQLiteDatabase) {
    database.execSQL("DROP TABLE Profile")
  }

  override fun migrate(database: SupportSQLiteDatabase) {
    Logger.log("Running database migration from 109 to 110")
    dropProfileTable(database)
  }
}
