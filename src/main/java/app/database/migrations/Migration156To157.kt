package app.database.migrations

import sqlite.SqlDatabase
import logging.Logger
import migration.Migration

object Migration156To157 : Migration(156, 157) {

    override fun migrate(database: SqlDatabase) {
        // There is no schema change; this step only moves the version from 156 to 157.
        Logger.log("Running database migration from 156 to 157")
    }
}
