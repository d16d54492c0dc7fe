package app.database.migrations

import sqlite.SqlDatabase
import migration.Migration

object Migration100To101 : Migration(100, 101) {

    override fun migrate(database: SqlDatabase) {
        // Without IF EXISTS, this step fails unless the Message table is present.
        database.execSQL("DROP TABLE Message")
    }
}
