/*
 * Adds a nullable voucherCategory text column to FlightBooking. Rows already present hold NULL
 * there.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration155To156 : Migration(155, 156) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 155 to 156")
        database.execSQL(
            "ALTER TABLE FlightBooking ADD COLUMN voucherCategory TEXT DEFAULT NULL"
        )
    }
}
