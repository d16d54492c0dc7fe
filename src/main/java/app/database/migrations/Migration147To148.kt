/*
 * Adds membershipStatusForFlight to Passenger as NOT NULL text, so every existing row takes the
 * default 'NONE'.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration147To148 : Migration(147, 148) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 147 to 148")

        database.execSQL(
            "ALTER TABLE Passenger ADD COLUMN membershipStatusForFlight TEXT NOT NULL DEFAULT('NONE')"
        )
    }
}
