/*
 * Adds a required text column to FlightBooking. Because it is NOT NULL, SQLite needs the declared
 * default, which every existing row then holds.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration143To144 : Migration(143, 144) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 143 to 144")
        database.execSQL(
            "ALTER TABLE FlightBooking ADD COLUMN amadeusFlightId TEXT NOT NULL DEFAULT ''"
        )
    }
}
