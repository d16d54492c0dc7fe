/*
 * Room migration from schema 125 to 126 that adds three nullable columns to Flight for a previous
 * flight's operating airline, number and date; rows already present get NULL in each of them.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

@Suppress("ClassName")
object Migration125To126 : Migration(125, 126) {

    /**
     * Add operating airline details
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.debug("Running database migration from 125 to 126")

        database.execSQL("ALTER TABLE Flight ADD COLUMN previousFlightOperatingAirline TEXT")
        database.execSQL("ALTER TABLE Flight ADD COLUMN previousFlightOperatingNumber TEXT")
        database.execSQL("ALTER TABLE Flight ADD COLUMN previousFlightDate INTEGER")
    }
}
