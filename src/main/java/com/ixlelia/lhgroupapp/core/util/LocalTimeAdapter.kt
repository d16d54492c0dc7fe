/*
 * Moshi adapter methods that map a JSON "HH:mm" string to a Joda LocalTime and back, passing null
 * through as null.
 */
package com.ixlelia.lhgroupapp.core.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

class LocalTimeAdapter {
    private val timeFormatter = DateTimeFormat.forPattern("HH:mm")

    @FromJson
    fun fromJson(timeString: String?): LocalTime? {
        return timeString?.let { LocalTime.parse(it, timeFormatter) }
    }

    @ToJson
    fun toJson(localTime: LocalTime?): String? {
        // Seconds and milliseconds are dropped, so 09:30:45 is written as "09:30".
        return localTime?.toString(timeFormatter)
    }
}
