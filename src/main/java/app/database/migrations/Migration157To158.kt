package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration157To158 : Migration(157, 158) {
  override fun migrate(database: SupportSQLiteDatabase) {
    Logger.log("Running database migration from 157 to 158")

    // Creates FennoZa only when it is missing; an existing table keeps whatever columns it has.
    // The new table starts empty.
    database.execSQL("CREATE TABLE IF NOT EXISTS `FennoZa` (`id` TEXT NOT NULL, `pnr` TEXT NOT NULL, `bookingClass` TEXT NOT NULL, `flyNumber` TEXT NOT NULL, `localDateDeparture` TEXT NOT NULL, `localTimeDeparture` TEXT NOT NULL, `iataCodeDeparture` TEXT NOT NULL, `cityNameDeparture` TEXT NOT NULL, `iataCodeArrival` TEXT NOT NULL, `cityNameArrival` TEXT NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`id`))")
  }
}
