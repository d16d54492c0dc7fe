package app.database.migrations

import sqlite.SqlDatabase
import logging.Logger
import migration.Migration

object Migration147To148 : Migration(147, 148) {

    override fun migrate(database: SqlDatabase) {
        Logger.log("Running database migration from 147 to 148")

        // Every existing passenger gets 'NONE', which keeps the column non-null.
        database.execSQL(
            "ALTER TABLE Passenger ADD COLUMN membershipStatusForFlight TEXT NOT NULL DEFAULT('NONE')"
        )
    }
}
