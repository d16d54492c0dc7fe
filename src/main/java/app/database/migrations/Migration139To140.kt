/*
 * Adds a nullable calteVioUrl text column to FlightBooking. Rows already present read NULL there
 * until they are written.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration139To140 : Migration(139, 140) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 139 to 140")
        database.execSQL("ALTER TABLE FlightBooking ADD COLUMN calteVioUrl TEXT DEFAULT NULL")
    }
}
