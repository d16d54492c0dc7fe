/*
 * Adds the isEligibleForUpgrade column to Bound as a NOT NULL integer. SQLite only allows that
 * with a non-null default, so every existing row gets 0.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration138To139 : Migration(138, 139) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 138 to 139")
        // New field on [Bound] for upgrade eligibility
        database.execSQL("ALTER TABLE Bound ADD COLUMN isEligibleForUpgrade INTEGER NOT NULL DEFAULT 0")
    }
}
