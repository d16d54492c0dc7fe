package app.database.migrations

import sqlite.SqlDatabase
import logging.Logger
import migration.Migration

object Migration145To146 : Migration(145, 146) {

    override fun migrate(database: SqlDatabase) {
        Logger.log("Running database migration from 145 to 146")

        // Nullable, so existing aircraft rows read NULL for modelCode.
        database.execSQL(
            "ALTER TABLE Aircraft ADD COLUMN modelCode TEXT DEFAULT NULL"
        )
    }
}
