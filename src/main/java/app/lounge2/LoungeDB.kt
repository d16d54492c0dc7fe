/*
 * Room entity for the lounges table, keyed by the lounge IATA code, which is stored in the column
 * loungeIataCode.
 */
package app.lounge2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.booking.AppConfig
import app.booking.emptyString

@Entity(tableName = LoungeDB.TABLE_NAME)
data class LoungeDB(
    @field:PrimaryKey @field:ColumnInfo(name = ColumnNames.IATA_CODE) val iataCode: String
) {
    /**
     * Outside debug builds the code is replaced by block characters, so logged instances do not
     * show it.
     */
    override fun toString(): String = if (AppConfig.isDebug) {
        "LoungeDB(iataCode='$iataCode')"
    } else {
        "LoungeDB(iataCode='\u2588\u2588\u2588\u2588\u2588')"
    }

    companion object {
        /**
         * Instance with an empty code, used as the default lounge in LoungeDBRel.
         */
        @JvmStatic
        val empty = LoungeDB(iataCode = emptyString())
        const val TABLE_NAME = "lounges"
        protected const val COLUMN_PREFIX = "lounge"

        object ColumnNames {
            const val IATA_CODE = "${COLUMN_PREFIX}IataCode"
        }
    }
}
