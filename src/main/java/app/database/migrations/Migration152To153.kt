/*
 * Sets calteVioTeaser to NULL on every FlightBooking row whose stored text contains "a": anywhere.
 * Rows without that substring, and rows already NULL, keep their values.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration152To153 : Migration(152, 153) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 152 to 153")

        database.execSQL(
            """
            UPDATE FlightBooking
            SET calteVioTeaser = NULL
            WHERE FlightBooking.calteVioTeaser LIKE '%"a":%';
            """
        )
    }
}
