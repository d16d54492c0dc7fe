/*
 * Makes Flight.overallStatus and Flight.irregStatus nullable for schema 96. SQLite cannot change a
 * column's constraints in place. The migration therefore builds Flight_new with the relaxed
 * columns, copies each listed column across, drops Flight, renames Flight_new and creates the six
 * indexes again. The three steps in migrate must keep this order, since the copy reads both tables
 * and the replace drops the source.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

@Suppress("ClassName")
object Migration95To96 : Migration(95, 96) {

    /**
     * Copy flights:
     */
    private fun copyFlightRows(database: SupportSQLiteDatabase) {
        // Both lists name the same 26 columns in the same order, so each value lands in its
        // matching column; a column added to one list must be added to the other at the same
        // position.
        database.execSQL("""
                INSERT INTO Flight_new(
                    id, 
                    number, 
                    date, 
                    duration, 
                    overallStatus,
                    irregStatus, 
                    airlineIataCode, 
                    operatingAirlineIataCode, 
                    aircraftModelName, 
                    updateTime, 
                    boardingTime, 
                    displayBoardingTime, 
                    disclaimer, 
                    processStatus, 
                    departure_scheduledTime, 
                    departure_bestTime, 
                    departure_status, 
                    departure_airportIataCode, 
                    departure_terminal, 
                    departure_gate, 
                    arrival_scheduledTime, 
                    arrival_bestTime, 
                    arrival_status, 
                    arrival_airportIataCode, 
                    arrival_terminal, 
                    arrival_gate
                )
                SELECT 
                    id, 
                    number, 
                    date, 
                    duration, 
                    overallStatus,
                    irregStatus, 
                    airlineIataCode, 
                    operatingAirlineIataCode, 
                    aircraftModelName, 
                    updateTime, 
                    boardingTime, 
                    displayBoardingTime, 
                    disclaimer, 
                    processStatus, 
                    departure_scheduledTime, 
                    departure_bestTime, 
                    departure_status, 
                    departure_airportIataCode, 
                    departure_terminal, 
                    departure_gate, 
                    arrival_scheduledTime, 
                    arrival_bestTime, 
                    arrival_status, 
                    arrival_airportIataCode, 
                    arrival_terminal, 
                    arrival_gate
                FROM Flight
            """
        )
    }

    /**
     * New flight table with:
     * - Nullable overallStatus
     * - Nullable irregStatus
     */
    private fun createFlightNewTable(database: SupportSQLiteDatabase) {
        // Every NOT NULL column here must be non-null in the old rows, or the copy fails;
        // overallStatus and irregStatus no longer carry that rule. Foreign keys point at Airline
        // for both airline codes, Aircraft for the model and Airport for both airport codes, none
        // with cascading actions.
        database.execSQL("""
                CREATE TABLE IF NOT EXISTS Flight_new (
                id TEXT NOT NULL, 
                number TEXT NOT NULL, 
                date INTEGER NOT NULL, 
                duration TEXT NOT NULL, 
                overallStatus TEXT,
                irregStatus TEXT, 
                airlineIataCode TEXT NOT NULL, 
                operatingAirlineIataCode TEXT NOT NULL, 
                aircraftModelName TEXT, 
                updateTime TEXT, 
                boardingTime TEXT, 
                displayBoardingTime TEXT, 
                disclaimer INTEGER, 
                processStatus INTEGER, 
                departure_scheduledTime TEXT NOT NULL, 
                departure_bestTime TEXT, 
                departure_status TEXT, 
                departure_airportIataCode TEXT NOT NULL, 
                departure_terminal TEXT, 
                departure_gate TEXT, 
                arrival_scheduledTime TEXT NOT NULL, 
                arrival_bestTime TEXT, 
                arrival_status TEXT, 
                arrival_airportIataCode TEXT NOT NULL, 
                arrival_terminal TEXT, 
                arrival_gate TEXT, 
                PRIMARY KEY(id), 
                FOREIGN KEY(airlineIataCode) 
                REFERENCES Airline(iataCode) ON UPDATE NO ACTION ON DELETE NO ACTION, 
                FOREIGN KEY(operatingAirlineIataCode) 
                REFERENCES Airline(iataCode) ON UPDATE NO ACTION ON DELETE NO ACTION, 
                FOREIGN KEY(aircraftModelName) REFERENCES Aircraft(modelName) 
                ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(departure_airportIataCode) 
                REFERENCES Airport(iataCode) ON UPDATE NO ACTION ON DELETE NO ACTION, 
                FOREIGN KEY(arrival_airportIataCode) REFERENCES Airport(iataCode) 
                ON UPDATE NO ACTION ON DELETE NO ACTION )
            """
        )
    }

    /**
     * Replace the flight table with our new flight table.
     */
    private fun replaceFlightTable(database: SupportSQLiteDatabase) {
        // Dropping Flight removes its indexes; after the rename the new table carries the Flight
        // name, and the indexes are rebuilt on it.
        database.execSQL("DROP TABLE Flight")
        database.execSQL("ALTER TABLE Flight_new RENAME TO Flight")
        // Composite index over airline, number, date and both airport codes, usable for lookups
        // that match a flight on those fields in that leading order.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Flight_airlineIataCode_number_date_departure_airportIataCode_arrival_airportIataCode ON Flight (airlineIataCode, number, date, departure_airportIataCode, arrival_airportIataCode)")
        // One single-column index per foreign key column follows.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Flight_airlineIataCode ON Flight (airlineIataCode)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Flight_operatingAirlineIataCode ON Flight (operatingAirlineIataCode)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Flight_aircraftModelName ON Flight (aircraftModelName)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Flight_departure_airportIataCode ON Flight (departure_airportIataCode)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Flight_arrival_airportIataCode ON Flight (arrival_airportIataCode)")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.debug("Running database migration from 95 to 96")

        createFlightNewTable(database)
        copyFlightRows(database)
        replaceFlightTable(database)
    }
}
