/*
 * Adds a nullable mbpDcsRecordLocator text column to Bound. Rows already present read NULL there.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration150To151 : Migration(150, 151) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 150 to 151")

        database.execSQL(
            "ALTER TABLE Bound ADD COLUMN mbpDcsRecordLocator TEXT DEFAULT NULL"
        )
    }
}
