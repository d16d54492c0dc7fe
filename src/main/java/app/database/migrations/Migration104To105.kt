/*
 * Rebuilds Flight to add a required operatingNumber column. Because the column is NOT NULL and the
 * old rows have no value for it, the table is copied rather than altered. migrate creates
 * Flight_new with the full column list, the primary key and five foreign keys. It then copies
 * every row and swaps the copy in under the name Flight, adding six indexes. The copy must come
 * before the swap, because it reads from the Flight table that the swap drops.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration104To105 : Migration(104, 105) {

    /**
     * Both lists name their columns, so the column order of the old table doesn't matter, but the
     * old table must have every column the SELECT reads. Each list has 27 entries, matched by
     * position. The ninth SELECT expression, "", feeds operatingNumber, the ninth INSERT column.
     */
    private fun copyFlightRows(database: SupportSQLiteDatabase) {
        // Any old row with NULL where the new table says NOT NULL, such as duration or
        // departure_scheduledTime, makes this INSERT throw and aborts the migration.
        database.execSQL(
            """
        INSERT INTO Flight_new (
            id, number, date, duration, overallStatus, irregStatus, airlineIataCode,
            operatingAirlineIataCode, operatingNumber, aircraftModelName, updateTime, boardingTime,
            displayBoardingTime, disclaimer, processStatus, departure_scheduledTime,
            departure_bestTime, departure_status, departure_airportIataCode, departure_terminal,
            departure_gate, arrival_scheduledTime, arrival_bestTime, arrival_status,
            arrival_airportIataCode, arrival_terminal, arrival_gate)
        SELECT id, number, date, duration, overallStatus, irregStatus,
            airlineIataCode, operatingAirlineIataCode, "", aircraftModelName, updateTime,
            boardingTime, displayBoardingTime, disclaimer, processStatus,
            departure_scheduledTime, departure_bestTime, departure_status,
            departure_airportIataCode, departure_terminal,
            departure_gate, arrival_scheduledTime, arrival_bestTime, arrival_status,
            arrival_airportIataCode, arrival_terminal, arrival_gate
        FROM Flight 
        """,
        )
    }

    /**
     * The foreign keys link the two airline codes to Airline, the aircraft model to Aircraft and
     * both airport codes to Airport, all with NO ACTION on update and delete.
     */
    private fun createFlightNewTable(database: SupportSQLiteDatabase) {
        // aircraftModelName is the only foreign-key column that may be NULL. A row with NULL there
        // refers to no Aircraft row.
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `Flight_new` (
                    `id` TEXT NOT NULL, 
                    `number` TEXT NOT NULL, 
                    `date` INTEGER NOT NULL, 
                    `duration` TEXT NOT NULL, 
                    `overallStatus` TEXT, 
                    `irregStatus` TEXT, 
                    `airlineIataCode` TEXT NOT NULL, 
                    `operatingAirlineIataCode` TEXT NOT NULL, 
                    `operatingNumber` TEXT NOT NULL, 
                    `aircraftModelName` TEXT, 
                    `updateTime` TEXT, 
                    `boardingTime` TEXT, 
                    `displayBoardingTime` TEXT, 
                    `disclaimer` INTEGER, 
                    `processStatus` INTEGER, 
                    `departure_scheduledTime` TEXT NOT NULL, 
                    `departure_bestTime` TEXT, 
                    `departure_status` TEXT, 
                    `departure_airportIataCode` TEXT NOT NULL, 
                    `departure_terminal` TEXT, 
                    `departure_gate` TEXT, 
                    `arrival_scheduledTime` TEXT NOT NULL, 
                    `arrival_bestTime` TEXT, 
                    `arrival_status` TEXT, 
                    `arrival_airportIataCode` TEXT NOT NULL, 
                    `arrival_terminal` TEXT, 
                    `arrival_gate` TEXT, 
                    PRIMARY KEY(`id`), 
                    FOREIGN KEY(`airlineIataCode`) 
                    REFERENCES `Airline`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , 
                    FOREIGN KEY(`operatingAirlineIataCode`) 
                    REFERENCES `Airline`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , 
                    FOREIGN KEY(`aircraftModelName`) 
                    REFERENCES `Aircraft`(`modelName`) ON UPDATE NO ACTION ON DELETE NO ACTION , 
                    FOREIGN KEY(`departure_airportIataCode`) 
                    REFERENCES `Airport`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , 
                    FOREIGN KEY(`arrival_airportIataCode`) 
                    REFERENCES `Airport`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION 
                )
            """,
        )
    }

    /**
     * The DROP also removes the indexes of the old table. That frees every index name below to be
     * created again on the renamed table.
     */
    private fun replaceFlightTable(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE Flight")
        database.execSQL("ALTER TABLE Flight_new RENAME TO Flight")
        // The composite index is ordered airline code, number, date, then the two airports.
        // Queries that filter on airlineIataCode first, and then on the columns that follow it,
        // can use it.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Flight_airlineIataCode_number_date_departure_airportIataCode_arrival_airportIataCode` ON `Flight` (`airlineIataCode`, `number`, `date`, `departure_airportIataCode`, `arrival_airportIataCode`)",
        )
        // This index and the four after it give each of the five foreign-key columns its own
        // single-column index.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Flight_airlineIataCode` ON `Flight` (`airlineIataCode`)",
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Flight_operatingAirlineIataCode` ON `Flight` (`operatingAirlineIataCode`)",
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Flight_aircraftModelName` ON `Flight` (`aircraftModelName`)",
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Flight_departure_airportIataCode` ON `Flight` (`departure_airportIataCode`)",
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Flight_arrival_airportIataCode` ON `Flight` (`arrival_airportIataCode`)",
        )
    }

    /**
     * Creating, copying and swapping must happen in this order. If the swap runs before the copy,
     * the old rows are dropped before they are read.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 104 to 105")
        createFlightNewTable(database)
        copyFlightRows(database)
        replaceFlightTable(database)
    }
}
