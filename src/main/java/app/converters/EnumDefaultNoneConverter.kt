/*
 * Stores MbpPrintChannel by its name. Reading accepts a match on either name or toString, and
 * falls back to NONE when neither matches any value.
 */
package app.converters

import androidx.room.TypeConverter
import app.booking3.MbpPrintChannel

object EnumDefaultNoneConverter {

    @TypeConverter
    @JvmStatic
    fun toName(value: MbpPrintChannel): String {
        return value.name
    }

    @TypeConverter
    @JvmStatic
    fun fromName(value: String): MbpPrintChannel {
        MbpPrintChannel.values().forEach {
            if (it.name == value || it.toString() == value) {
                return it
            }
        }
        return MbpPrintChannel.NONE
    }
}
