/*
 * Creates the Voucher table keyed by id. pnr, flightNumber and the accept flag are required, while
 * the amount and currency may be NULL. Under SQLite's type rules, DOUBLE gives monetaryValue REAL
 * affinity.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration156To157 : Migration(156, 157) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 156 to 157")

        database.execSQL("CREATE TABLE IF NOT EXISTS `Voucher` (`pnr` TEXT NOT NULL, `flightNumber` TEXT NOT NULL, `monetaryValue` DOUBLE, `currency` TEXT, `hasAcceptTermsOfUse` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
