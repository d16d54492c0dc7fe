/*
 * Rebuilds FlightBooking with one more nullable text column, calteVio, by copying into a new table
 * rather than altering the old one. migrate calls three helpers in a fixed order: create
 * FlightBooking_new, copy the old rows into it, then swap it in under the old name with its two
 * indexes. The copy has to run before the swap, because it reads from the table that the swap
 * drops.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration102To103 : Migration(102, 103) {

    /**
     * SELECT * fills by position, so the old FlightBooking must have exactly these seven columns
     * in this order. calteVio is not listed, so copied rows hold NULL there.
     */
    private fun copyFlightBookingRows(database: SupportSQLiteDatabase) {
        // id is the primary key of the new table, so a repeated id among the old rows makes this
        // INSERT throw and the migration fail.
        database.execSQL(
            """
                INSERT INTO FlightBooking_new( 
                    id,
                    boundId,
                    flightId,
                    bookingClassCode,
                    bookingClassName,
                    ixbeRioLocationDict,
                    ixbeRioClosingDate
                )
                SELECT * FROM FlightBooking
            """,
        )
    }

    /**
     * The table holds the seven copied columns plus the nullable calteVio.
     */
    private fun createFlightBookingNewTable(database: SupportSQLiteDatabase) {
        // If FlightBooking_new already exists, IF NOT EXISTS leaves it as it is and the copy
        // writes into that table.
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS FlightBooking_new (
                id TEXT NOT NULL,
                boundId TEXT NOT NULL,
                flightId TEXT NOT NULL,
                bookingClassCode TEXT,
                bookingClassName TEXT,
                ixbeRioLocationDict TEXT,
                ixbeRioClosingDate TEXT,
                calteVio TEXT,
                PRIMARY KEY(id),
                FOREIGN KEY(boundId) REFERENCES Bound(id) ON UPDATE NO ACTION ON DELETE CASCADE ,
                FOREIGN KEY(flightId) REFERENCES Flight(id) ON UPDATE NO ACTION ON DELETE NO ACTION )
            """,
        )
    }

    /**
     * The indexes are created only after the DROP, because until then indexes of these names may
     * still sit on the old table and IF NOT EXISTS would skip them.
     */
    private fun replaceFlightBookingTable(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE FlightBooking")
        database.execSQL("ALTER TABLE FlightBooking_new RENAME TO FlightBooking")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_FlightBooking_boundId ON FlightBooking (boundId)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_FlightBooking_flightId ON FlightBooking (flightId)")
    }

    /**
     * Each step needs the one before it: the copy needs FlightBooking_new to exist, and the swap
     * needs the rows already copied out.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 102 to 103")
        createFlightBookingNewTable(database)
        copyFlightBookingRows(database)
        replaceFlightBookingTable(database)
    }
}
