/*
 * Adds a TripMetadata table that holds one sync status per booking code, and fills it from AuthPnr
 * during the upgrade from 106 to 107. migrate creates the table first and only then runs the two
 * inserts, because both inserts need the table to exist. The inserts sort AuthPnr rows by whether
 * their bookingCode appears in Trip.pnr.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration106To107 : Migration(106, 107) {

  private fun migrateTripMetadata(database: SupportSQLiteDatabase) {
    // If AuthPnr held the same bookingCode twice, the pnr primary key would reject the second copy
    // and that insert would fail.
    insertUnsyncedTripMetadata(database)
    insertSyncedTripMetadata(database)
  }

  private fun createTripMetadataTable(database: SupportSQLiteDatabase) {
    database.execSQL(
      """
                CREATE TABLE IF NOT EXISTS `TripMetadata` (
                    `pnr` TEXT NOT NULL, 
                    `status` TEXT NOT NULL,
                    PRIMARY KEY(`pnr`))
            """
    )
  }

  // PNRs without a stored trip are marked as not yet synchronized
  private fun insertUnsyncedTripMetadata(database: SupportSQLiteDatabase) {
    database.execSQL(
      """
            INSERT INTO TripMetadata SELECT bookingCode, "NOT_YET_SYNCHRONIZED" FROM AuthPnr WHERE bookingCode NOT IN (SELECT pnr FROM Trip)
            """
    )
  }

  // PNRs with a stored trip are marked as synchronized at least once
  private fun insertSyncedTripMetadata(database: SupportSQLiteDatabase) {
    database.execSQL(
      """
            INSERT INTO TripMetadata SELECT bookingCode, "AT_LEAST_ONCE_SYNCHRONIZED" FROM AuthPnr WHERE bookingCode IN (SELECT pnr FROM Trip)
            """
    )
  }

  override fun migrate(database: SupportSQLiteDatabase) {
    Logger.log("Running database migration from 106 to 107")

    createTripMetadataTable(database)
    migrateTripMetadata(database)
  }
}
