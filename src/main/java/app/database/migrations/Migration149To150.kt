/*
 * Drops and recreates Lounge and ValdaTia, discarding their rows again, so that ValdaTia is keyed
 * by its own id column. ValdaTia is dropped before Lounge because its foreign key points at
 * Lounge. Both tables are then created with plain CREATE statements, which works because those
 * names were just cleared.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration149To150 : Migration(149, 150) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 149 to 150")
        database.execSQL("DROP TABLE IF EXISTS ValdaTia;")
        database.execSQL("DROP TABLE IF EXISTS Lounge;")

        database.execSQL(
            """
                CREATE TABLE Lounge(
                    iataCode TEXT NOT NULL,
                    PRIMARY KEY(iataCode)
                );
            """,
        )

        database.execSQL(
            "CREATE UNIQUE INDEX index_Lounge_iataCode ON Lounge(iataCode);",
        )

        // Only id has to be unique now, so two ValdaTia rows may share a name.
        database.execSQL(
            """
                CREATE TABLE ValdaTia(
                    id TEXT NOT NULL,
                    loungesIataCode TEXT NOT NULL,
                    name TEXT NOT NULL,
                    type TEXT,
                    access TEXT,
                    openingHours TEXT,
                    description TEXT,
                    location TEXT,
                    membership TEXT,
                    highlights TEXT,
                    PRIMARY KEY(id),
                    FOREIGN KEY(loungesIataCode) REFERENCES Lounge(iataCode) ON UPDATE NO ACTION ON DELETE CASCADE
                );
            """,
        )

        // This plain index, not a unique one, lets several ValdaTia rows share one
        // loungesIataCode, so a lounge can have many entries.
        database.execSQL(
            "CREATE INDEX index_ValdaTia_loungesIataCode ON ValdaTia(loungesIataCode);",
        )
    }
}
