/*
 * Adds a non-null transportType column to Aircraft. Every existing row gets 'AIRCRAFT' through the
 * DEFAULT, which SQLite requires for a NOT NULL column.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration112To113 : Migration(112, 113) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 112 to 113")
        database.execSQL("""
                   ALTER TABLE Aircraft ADD COLUMN transportType TEXT NOT NULL DEFAULT ('AIRCRAFT')  
                """)
    }
}
