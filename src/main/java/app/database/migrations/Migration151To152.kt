/*
 * Adds a nullable baggageBelt text column to Flight. Existing rows read NULL there until they are
 * written.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration151To152 : Migration(151, 152) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 151 to 152")

        database.execSQL(
            "ALTER TABLE Flight ADD COLUMN baggageBelt TEXT DEFAULT NULL"
        )
    }
}
