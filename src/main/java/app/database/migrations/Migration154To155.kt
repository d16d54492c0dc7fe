/*
 * Sets calteVio to NULL on FlightBooking rows whose text contains "a":. By default SQLite's LIKE
 * ignores ASCII case, so text with "A": is cleared as well.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration154To155 : Migration(154, 155) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 154 to 155")

        database.execSQL(
            """
            UPDATE FlightBooking
            SET calteVio = NULL
            WHERE FlightBooking.calteVio LIKE '%"a":%';
            """
        )
    }
}
