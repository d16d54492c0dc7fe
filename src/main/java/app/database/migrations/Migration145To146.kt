/*
 * Adds a nullable modelCode text column to Aircraft. Existing rows read NULL there until they are
 * written.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration145To146 : Migration(145, 146) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 145 to 146")

        database.execSQL(
            "ALTER TABLE Aircraft ADD COLUMN modelCode TEXT DEFAULT NULL"
        )
    }
}
