/*
 * Adds co2Compensation to Bound as NOT NULL text. Every existing row takes 'NOT_ELIGIBLE', the
 * non-null default that SQLite needs for such a column.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration153To154 : Migration(153, 154) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 153 to 154")

        database.execSQL(
            "ALTER TABLE Bound ADD COLUMN co2Compensation TEXT NOT NULL DEFAULT 'NOT_ELIGIBLE'"
        )
    }
}
