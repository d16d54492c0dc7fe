/*
 * Moves booking class code and name from FlightBooking onto Passenger for schema 127. It adds the
 * two Passenger columns, fills them from each passenger's booking, then rebuilds FlightBooking
 * without those columns: create a new table, copy the kept columns, drop the old table, rename the
 * new one and recreate its two indexes. The copy into Passenger must run before the old table is
 * dropped, or the values are lost.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

@Suppress("ClassName")
object Migration126To127 : Migration(126, 127) {

    /**
     * Add column passenger.bookingClassCode
     * passenger.bookingClassName
     * Update passenger data with values from flight booking
     * Delete flight booking columns bookingClassCode, bookingClassName
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.debug("Running database migration from 126 to 127")

        database.execSQL("ALTER TABLE Passenger ADD COLUMN bookingClassCode TEXT")
        database.execSQL("ALTER TABLE Passenger ADD COLUMN bookingClassName TEXT")

        // Correlated subquery run per passenger row; a passenger whose flightBookingId matches no
        // booking gets NULL here.
        database.execSQL("""
            UPDATE Passenger 
            SET bookingClassCode = (SELECT bookingClassCode FROM FlightBooking WHERE FlightBooking.id = Passenger.flightBookingId)
            """
        )

        database.execSQL("""
            UPDATE Passenger 
            SET bookingClassName = (SELECT bookingClassName FROM FlightBooking WHERE FlightBooking.id = Passenger.flightBookingId)
            """
        )

        // Holds only the kept columns; bookingClassCode and bookingClassName are left out, which
        // is how they are removed from FlightBooking.
        database.execSQL("""
                    CREATE TABLE FlightBookingNew (
                        `boundId` TEXT NOT NULL,
                        `flightId` TEXT NOT NULL,
                        `pnrStatus` TEXT NOT NULL,
                        `ixbeRioLocationDict` TEXT,
                        `ixbeRioClosingDate` TEXT,
                        `calteVio` TEXT,
                        `calteVioTeaser` TEXT,
                        `rensaLixAirline` TEXT,
                        `id` TEXT NOT NULL,
                        PRIMARY KEY(`id`),
                        FOREIGN KEY(`boundId`) REFERENCES `Bound`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
                        FOREIGN KEY(`flightId`) REFERENCES `Flight`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION 
                    )
            """)
        // The INSERT has no column list, so the SELECT order must match the column order declared
        // in FlightBookingNew.
        database.execSQL("""
                INSERT INTO FlightBookingNew SELECT boundId,
                        flightId,
                        pnrStatus,
                        ixbeRioLocationDict,
                        ixbeRioClosingDate,
                        calteVio,
                        calteVioTeaser,
                        rensaLixAirline,
                        id FROM FlightBooking
            """)
        database.execSQL("DROP TABLE FlightBooking")
        database.execSQL("ALTER TABLE FlightBookingNew RENAME TO FlightBooking")
        // Dropping FlightBooking also dropped its indexes, so both are created again on the
        // renamed table.
        database.execSQL("""
                CREATE INDEX IF NOT EXISTS `index_FlightBooking_boundId` ON `FlightBooking` (`boundId`)
            """)
        database.execSQL("""
                CREATE INDEX IF NOT EXISTS `index_FlightBooking_flightId` ON `FlightBooking` (`flightId`)
            """)

    }
}
