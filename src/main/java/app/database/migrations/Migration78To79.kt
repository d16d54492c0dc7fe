/*
 * Deletes the ShoppingBasket table together with its rows. The DROP raises an error if the table
 * does not exist.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration78To79 : Migration(78, 79) {
  override fun migrate(database: SupportSQLiteDatabase) {
    Logger.log("Running database migration from 78 to 79")
    database.execSQL("DROP TABLE ShoppingBasket")
  }
}
