package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration156To157 : Migration(156, 157) {
  override fun migrate(db: SupportSQLiteDatabase) {
    Logger.log("Running database migration from 156 to 157")

    // IF NOT EXISTS leaves an existing Voucher table untouched; monetaryValue and currency are the
    // only nullable columns.
    db.execSQL("CREATE TABLE IF NOT EXISTS `Voucher` (`pnr` TEXT NOT NULL, `flightNumber` TEXT NOT NULL, `monetaryValue` DOUBLE, `currency` TEXT, `hasAcceptTermsOfUse` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
  }
}
