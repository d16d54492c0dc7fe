/*
 * Copies transfer data both ways between Transfer and TransferDB, field for field, with no
 * conversion.
 */
package app.walkingtime.db

import transfer.Transfer

class WalkingTimeDbMapper {
    /**
     * Walking time and status are copied as they are.
     */
    fun toDb(transfer: Transfer): TransferDB {
        return TransferDB(
            walkingTime = transfer.walkingTime,
            status = transfer.status
        )
    }

    fun toTransfer(transferDB: TransferDB): Transfer {
        return Transfer(
            walkingTime = transferDB.walkingTime,
            status = transferDB.status
        )
    }
}
