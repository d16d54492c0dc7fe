package app.database.migrations

import sqlite.SqlDatabase
import migration.Migration

object Migration101To102 : Migration(101, 102) {

    override fun migrate(database: SqlDatabase) {
        // NULLIF turns '' into NULL, so missing and empty names both match. A name of NULL or ''
        // is deleted, while 'X' is kept.
        database.execSQL(
            """
                DELETE FROM Airport WHERE NULLIF(name, '') IS NULL
            """.trimIndent(),
        )
    }
}
