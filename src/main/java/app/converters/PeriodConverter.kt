/*
 * Stores a Period as its ISO-8601 text, such as P1DT2H, and parses it back through the Period
 * constructor.
 */
package app.converters

import androidx.room.TypeConverter
import org.joda.time.Period

object PeriodConverter {

    @TypeConverter
    @JvmStatic
    fun parsePeriod(value: String?): Period? {
        return value?.let { Period(value) }
    }

    @TypeConverter
    @JvmStatic
    fun formatPeriod(period: Period?): String? {
        return period?.toString()
    }
}
