/*
 * Rebuilds FeedbackParameter with five NOT NULL text columns, an id key and a foreign key to
 * Feedback that cascades on delete. It renames the old table aside, creates the new one, copies
 * the rows, drops the old table and then adds the feedbackId index.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import androidx.room.migration.Migration

object Migration141To142 : Migration(141, 142) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 141 to 142")
        database.execSQL(
            "ALTER TABLE FeedbackParameter RENAME TO _FeedbackParameterOld;"
        )
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `FeedbackParameter`
             (`id` TEXT NOT NULL, 
             `feedbackId` TEXT NOT NULL, 
             `name` TEXT NOT NULL, 
             `value` TEXT NOT NULL, 
             `type` TEXT NOT NULL, 
             PRIMARY KEY(`id`), FOREIGN KEY(`feedbackId`) REFERENCES `Feedback`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)
        """
        )
        // SELECT * fills by position, so the old table must have exactly five columns in the order
        // id, feedbackId, name, value, type. A NULL in any of them makes the copy fail.
        database.execSQL(
            "INSERT INTO FeedbackParameter SELECT * FROM _FeedbackParameterOld;"
        )
        database.execSQL("DROP TABLE _FeedbackParameterOld")
        // The index comes after the DROP, because an index of this name may still sit on the
        // renamed old table and IF NOT EXISTS would skip it.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_FeedbackParameter_feedbackId ON FeedbackParameter (feedbackId)")
    }
}
