/*
 * Adds a non-null pnrCreationDate text column to Trip and gives existing rows a computed default.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.joda.time.DateTime
import logging.Logger

object Migration111To112 : Migration(111, 112) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 111 to 112")
        // The default is fixed when the migration runs: the current DateTime minus 14 days,
        // inserted as text. All existing rows share that one value.
        database.execSQL("""ALTER TABLE Trip ADD COLUMN 
                   pnrCreationDate TEXT NOT NULL DEFAULT ('${DateTime.now().minusDays(14)}')  
                """)
    }
}
