/*
 * Rebuilds Baggage for schema 94 through a Baggage_new table: create it, copy every row, drop the
 * old table, rename the new one and recreate the passengerId index. The new table keys rows on the
 * pair (id, passengerId) and deletes them together with their passenger.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

@Suppress("ClassName")
object Migration93To94 : Migration(93, 94) {
    private fun insertIntoNewBaggage(database: SupportSQLiteDatabase) {
        // SELECT * needs the old Baggage to have the same five columns in this order; a repeated
        // (id, passengerId) pair makes the insert fail.
        database.execSQL("""
                INSERT INTO Baggage_new
                SELECT *
                FROM Baggage
            """
        )
    }

    private fun createBaggageNewTable(database: SupportSQLiteDatabase) {
        database.execSQL("""
                CREATE TABLE IF NOT EXISTS Baggage_new (
                    id TEXT NOT NULL, 
                    passengerId TEXT NOT NULL, 
                    status TEXT, weight TEXT, 
                    unitQualifier TEXT, 
                    PRIMARY KEY(id, passengerId), 
                    FOREIGN KEY(passengerId) 
                    REFERENCES Passenger(id) ON UPDATE NO ACTION ON DELETE CASCADE )
            """
        )
    }

    private fun replaceBaggageTable(database: SupportSQLiteDatabase) {
        // Dropping the old table drops its index too, hence the recreate after the rename.
        database.execSQL("DROP TABLE Baggage")
        database.execSQL("ALTER TABLE Baggage_new RENAME TO Baggage")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Baggage_PassengerId ON Baggage(passengerId)")
    }

    /**
     * Copy baggage
     * Replace the baggage table with our new baggage table.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.debug("Running database migration from 93 to 94")

        createBaggageNewTable(database)
        insertIntoNewBaggage(database)
        replaceBaggageTable(database)
    }
}
