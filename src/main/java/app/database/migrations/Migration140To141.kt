/*
 * Creates the PnrData table, keyed by bookingCode, with required first and last names. IF NOT
 * EXISTS makes this a no-op if a table of that name is already present, whatever its columns.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration140To141 : Migration(140, 141) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 140 to 141")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `PnrData` (`bookingCode` TEXT NOT NULL, " +
                "`firstName` TEXT NOT NULL, " +
                "`lastName` TEXT NOT NULL, " +
                "PRIMARY KEY(`bookingCode`))",
        )
    }
}
