package app.database.migrations

import sqlite.SqlDatabase
import logging.Logger
import migration.Migration

object Migration142To143 : Migration(142, 143) {

    override fun migrate(database: SqlDatabase) {
        Logger.log("Running database migration from 142 to 143")

        // Existing bounds start at 0, since SQLite requires a default for a NOT NULL added column.
        database.execSQL(
            "ALTER TABLE Bound ADD COLUMN isBaggageDelayed INTEGER NOT NULL DEFAULT 0"
        )
    }
}
