/*
 * Adds isBaggageDelayed to Bound as a NOT NULL integer. SQLite needs the DEFAULT 0 for that, and
 * every existing row takes it.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration142To143 : Migration(142, 143) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 142 to 143")

        database.execSQL(
            "ALTER TABLE Bound ADD COLUMN isBaggageDelayed INTEGER NOT NULL DEFAULT 0"
        )
    }
}
