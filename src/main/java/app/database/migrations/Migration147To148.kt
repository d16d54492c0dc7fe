package app.database.migrations

import sqlite.SqlDatabase
import logging.Logger2
import migration.Migration

object Migration147To148 : Migration(147, 148) {

    override fun migrate(database: SqlDatabase) {
        Logger2.log("Running database migration from 147 to 148")

        // Every existing passenger gets 'NONE', which keeps the column non-null.
        database.execSQL(
            "ALTER TABLE Passenger ADD COLUMN membershipStatusForFlight TEXT NOT NULL DEFAULT('NONE')"
        )
    }
}
