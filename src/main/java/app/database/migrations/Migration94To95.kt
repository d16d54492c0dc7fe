/*
 * Rebuilds Baggage for schema 95 to add currentStatus, using the same create, copy, drop, rename
 * and reindex steps as the 93 to 94 migration. The old status column is carried over into
 * legStatus.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

@Suppress("ClassName")
object Migration94To95 : Migration(94, 95) {
    private fun copyBaggageRows(database: SupportSQLiteDatabase) {
        // Old status maps to legStatus; currentStatus is not listed, so every copied row gets NULL
        // there. The explicit column lists make the copy independent of column order.
        database.execSQL("""
                INSERT INTO Baggage_new(
                    id, passengerId, legStatus, weight, unitQualifier
                )
                SELECT 
                    id, passengerId, status, weight, unitQualifier 
                FROM Baggage
            """
        )
    }

    /**
     * New baggage table with:
     * - a currentStatus property
     */
    private fun createBaggageNewTable(database: SupportSQLiteDatabase) {
        database.execSQL("""
                CREATE TABLE IF NOT EXISTS Baggage_new (
                    id TEXT NOT NULL, 
                    passengerId TEXT NOT NULL, 
                    legStatus TEXT, 
                    currentStatus TEXT, 
                    weight TEXT, 
                    unitQualifier TEXT, 
                    PRIMARY KEY(id, passengerId), 
                    FOREIGN KEY(passengerId) 
                    REFERENCES Passenger(id) ON UPDATE NO ACTION ON DELETE CASCADE )
            """
        )
    }

    private fun replaceBaggageTable(database: SupportSQLiteDatabase) {
        // Dropping Baggage removes its index, so it is created again on the renamed table.
        database.execSQL("DROP TABLE Baggage")
        database.execSQL("ALTER TABLE Baggage_new RENAME TO Baggage")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Baggage_PassengerId ON Baggage(passengerId)")
    }

    /**
     * Create a new table with the new baggage structure
     * Copy baggage
     * Replace the baggage table with our new baggage table.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.debug("Running database migration from 94 to 95")

        // Order matters: the copy needs both tables, and the replace drops the source.
        createBaggageNewTable(database)
        copyBaggageRows(database)
        replaceBaggageTable(database)
    }
}
