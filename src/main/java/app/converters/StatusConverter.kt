/*
 * Stores TransferStatus as its response value and reads it back through
 * TransferStatus.fromResponseValue. Null passes through as null without reaching that call.
 */
package app.converters

import androidx.room.TypeConverter
import transfer.TransferStatus

object StatusConverter {
    @TypeConverter
    @JvmStatic
    fun fromStatusString(status: String?): TransferStatus? {
        return status?.let { TransferStatus.fromResponseValue(status) }
    }

    @TypeConverter
    @JvmStatic
    fun toStatusString(status: TransferStatus?): String? {
        return status?.responseValue
    }
}
