/*
 * Room entity storing one airline per row of the airlines table, with the IATA code as primary key
 * compared without regard to letter case.
 */
package airline

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "airlines"
)
data class AirlineDB(
    @PrimaryKey
    @ColumnInfo(name = "iata_code", collate = ColumnInfo.NOCASE, typeAffinity = ColumnInfo.TEXT)
    val iataCode: String,
    @ColumnInfo(name = "name")
    val name: String,
) {
    companion object {
        val EMPTY = AirlineDB("", "")
    }
}
