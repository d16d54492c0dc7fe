/*
 * Rebuilds Trip so it keeps only the pnr column. migrate creates Trip_new, copies every pnr into
 * it, drops the old table, renames the copy and adds a unique index on pnr. Every other Trip
 * column and its values is discarded.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration108To109 : Migration(108, 109) {

  private fun copyTripPnrs(database: SupportSQLiteDatabase) {
    database.execSQL("""
            INSERT INTO Trip_new (pnr) SELECT pnr FROM Trip 
            """)
  }

  private fun createTripNewTable(database: SupportSQLiteDatabase) {
    database.execSQL("""
                CREATE TABLE IF NOT EXISTS `Trip_new` (`pnr` TEXT NOT NULL, PRIMARY KEY(`pnr`))
                """)
  }

  private fun replaceTripTable(database: SupportSQLiteDatabase) {
    // Dropping Trip also drops its old indexes, so the index below is always created fresh.
    database.execSQL("DROP TABLE Trip")
    database.execSQL("ALTER TABLE Trip_new RENAME TO Trip")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Trip_pnr` ON `Trip` (`pnr`)")
  }

  override fun migrate(database: SupportSQLiteDatabase) {
    Logger.log("Running database migration from 108 to 109")
    // Rebuilds the Trip table keeping only the pnr column
    createTripNewTable(database)
    copyTripPnrs(database)
    replaceTripTable(database)
  }
}
