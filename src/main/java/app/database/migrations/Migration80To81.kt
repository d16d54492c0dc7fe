/*
 * Rebuilds Passenger so that didCheckIn is NOT NULL and flightBookingId references FlightBooking
 * with ON DELETE CASCADE. With that cascade, deleting a booking also removes its passengers when
 * SQLite foreign key enforcement is on.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration80To81 : Migration(80, 81) {
  override fun migrate(database: SupportSQLiteDatabase) {
    Logger.log("Running database migration from 80 to 81")
    database.execSQL("CREATE TABLE IF NOT EXISTS `Passenger_new` (`id` TEXT NOT NULL, `flightBookingId` TEXT NOT NULL, `title` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `seat` TEXT, `didCheckIn` INTEGER NOT NULL, `etix` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`flightBookingId`) REFERENCES `FlightBooking`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // ifnull turns a null didCheckIn into 0, so old rows with no check-in value satisfy the NOT
    // NULL column. The index on flightBookingId is created afresh below because the DROP removed
    // the old one.
    database.execSQL("INSERT INTO Passenger_new (`id`, `flightBookingId`, `title`, `firstName`, `lastName`, `seat`, `didCheckIn`, `etix` ) SELECT `id`, `flightBookingId`, `title`, `firstName`, `lastName`, `seat`, ifnull(`didCheckIn`, 0), `etix` FROM Passenger")
    database.execSQL("DROP TABLE Passenger")
    database.execSQL("ALTER TABLE Passenger_new RENAME TO Passenger")
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_Passenger_flightBookingId` ON `Passenger` (`flightBookingId`)")
  }
}
