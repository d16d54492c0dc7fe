package app.boardingpassdb

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime
import java.io.File

/**
 * One row of the BoardingPass table: a mobile boarding pass of one passenger on one flight of a
 * booking. The key is the pass document's id, so a newer version of the same document replaces
 * its row, while a reissued document for the same passenger and flight is a row of its own (a
 * duplicate that BoardingPassDeduplicator picks out). The html and pkpass files are kept encrypted;
 * a pass marked deleted ([deletedAt]) stays in the table so that a fetch of the same version does
 * not bring it back.
 */
@Entity(tableName = "BoardingPass")
data class BoardingPassEntity(
    @PrimaryKey val key: String,
    val pnr: String,
    val firstName: String,
    val lastName: String,
    val airlineIata: String,
    val number: String,
    val lastChanged: DateTime,
    val passengerTicketNumber: String?,
    val htmlUrl: String,
    val pkpassUrl: String,
    val htmlFile: File?,
    val pkpassFile: File?,
    val deletedAt: DateTime?,
)
