/*
 * Moves the schema from 101 to 102 by deleting every Airport row whose name is NULL or empty.
 * NULLIF folds both cases into a single IS NULL test.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

object Migration101To102 : Migration(101, 102) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                DELETE FROM Airport WHERE NULLIF(name, '') IS NULL
            """.trimIndent(),
        )
    }
}
