/*
 * Creates SysaVikHistory with a composite primary key on flightId and type. Each pair can appear
 * at most once, so inserting the same pair twice breaks the key.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration144To145 : Migration(144, 145) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 144 to 145")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS SysaVikHistory (`flightId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT NOT NULL, `lastValue` TEXT NOT NULL, PRIMARY KEY(`flightId`, `type`))"
        )
    }
}
