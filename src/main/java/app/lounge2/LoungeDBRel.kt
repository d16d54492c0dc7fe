package app.lounge2

import androidx.room.Embedded
import androidx.room.Relation
import valdatia.ValdaTiaDB
import valdatia.ValdaTiaDBRel

/**
 * Room fills valdaTiaDBRels with the rows whose lounge IATA code equals this lounge's. The
 * defaults give a placeholder with no departures.
 */
data class LoungeDBRel(
    @field:Embedded val loungeDB: LoungeDB = LoungeDB.empty,
    @field:Relation(
        entity = ValdaTiaDB::class,
        parentColumn = LoungeDB.Companion.ColumnNames.IATA_CODE,
        entityColumn = ValdaTiaDB.ColumnNames.LOUNGE_IATA_CODE
    )
    val valdaTiaDBRels: List<ValdaTiaDBRel> = listOf()
)
