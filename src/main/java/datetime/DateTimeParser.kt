/*
 * Parses second-precision timestamps with an offset into a DateTime that keeps that offset.
 */
package datetime

import org.joda.time.DateTime

class DateTimeParser {

    private val formatter = createFormatter(DateFormatPattern.DATE_TIME_WITH_SECONDS_WITH_TIMEZONE)
        .withOffsetParsed()

    fun parse(value: String): DateTime = formatter.parseDateTime(value)
}
