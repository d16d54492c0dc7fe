/*
 * Adds a nullable airportrUrl text column to Bound. Rows that existed before the change read NULL.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration148To149 : Migration(148, 149) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 148 to 149")

        database.execSQL(
            "ALTER TABLE Bound ADD COLUMN airportrUrl TEXT DEFAULT NULL"
        )
    }
}
