/*
 * Recreates Lounge and ValdaTia from scratch, so no lounge rows survive. Lounge holds only its
 * iataCode key. ValdaTia is keyed by name and refers to a Lounge.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration146To147 : Migration(146, 147) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 146 to 147")
        // Existing lounge data is discarded. ValdaTia is dropped first because its foreign
        // key points at Lounge.
        database.execSQL("DROP TABLE IF EXISTS ValdaTia;")
        database.execSQL("DROP TABLE IF EXISTS Lounge;")

        // The tables are created without IF NOT EXISTS. This is possible because the DROP
        // statements above just cleared both names.
        database.execSQL(
            """
                CREATE TABLE Lounge(
                    iataCode TEXT NOT NULL,
                    PRIMARY KEY(iataCode)
                );
            """,
        )

        // Dropping Lounge above removed any older index of this name, which is why the plain
        // CREATE here can succeed.
        database.execSQL(
            "CREATE UNIQUE INDEX index_Lounge_iataCode ON Lounge(iataCode);",
        )

        // ON DELETE CASCADE removes a lounge's ValdaTia rows when its Lounge row is deleted, as
        // long as foreign keys are enforced.
        database.execSQL(
            """
                CREATE TABLE ValdaTia(
                    name TEXT NOT NULL,
                    loungesIataCode TEXT NOT NULL,
                    type TEXT,
                    access TEXT,
                    openingHours TEXT,
                    description TEXT,
                    location TEXT,
                    membership TEXT,
                    highlights TEXT,
                    PRIMARY KEY(name),
                    FOREIGN KEY(loungesIataCode) REFERENCES Lounge(iataCode) ON UPDATE NO ACTION ON DELETE CASCADE
                );
            """,
        )

        // Because this index is UNIQUE, each Lounge iataCode can appear in at most one ValdaTia
        // row.
        database.execSQL(
            "CREATE UNIQUE INDEX index_ValdaTia_loungesIataCode ON ValdaTia(loungesIataCode);",
        )
    }
}
