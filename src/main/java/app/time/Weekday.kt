/*
 * Seven weekdays, Monday first, turned into display names by WeekdayNameFormatter.
 */
package app.time

enum class Weekday {
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT,
    SUN,
}
