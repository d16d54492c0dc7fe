/*
 * Named Joda-Time pattern strings that the datetime formatters and parser are built from.
 */
package datetime

enum class DateFormatPattern(val pattern: String) {
    DEFAULT_DATE(pattern = "yyyy-MM-dd"),
    DEFAULT_DATE_TIME(pattern = "yyyy-MM-dd HH:mm"),
    /**
     * ZZ writes the offset with a colon, such as +01:00.
     */
    DEFAULT_DATE_TIME_WITH_TIMEZONE(pattern = "yyyy-MM-dd'T'HH:mmZZ"),
    DATE_TIME_WITH_SECONDS_WITH_TIMEZONE(pattern = "yyyy-MM-dd'T'HH:mm:ssZZ"),
}
