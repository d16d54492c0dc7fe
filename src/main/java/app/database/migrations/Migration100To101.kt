/*
 * Moves the schema from version 100 to 101 by dropping the Message table and all its rows.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

object Migration100To101 : Migration(100, 101) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE Message")
    }
}
