package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration105To106 : Migration(105, 106) {

  private fun createBravoLioTable(database: SupportSQLiteDatabase) {
    // IF NOT EXISTS skips creation when BravoLio already exists, so an existing table keeps
    // its own columns and is never checked against this definition.
    database.execSQL(
      """
                CREATE TABLE IF NOT EXISTS `BravoLio` (
                    `id` TEXT NOT NULL, 
                    `firstName` TEXT NOT NULL, 
                    `lastName` TEXT NOT NULL, 
                    `departureIata` TEXT NOT NULL, 
                    `arrivalIata` TEXT NOT NULL, 
                    `flightDate` INTEGER NOT NULL, 
                    `flightNumber` TEXT NOT NULL, 
                    `airlineIata` TEXT NOT NULL, 
                    `status` TEXT NOT NULL, 
                    `deeplink` TEXT NOT NULL, 
                    PRIMARY KEY(`id`))
            """
    )
  }

  override fun migrate(database: SupportSQLiteDatabase) {
    Logger.log("Running database migration from 105 to 106")

    // No existing data is copied, so the new table starts empty.
    createBravoLioTable(database)
  }
}
