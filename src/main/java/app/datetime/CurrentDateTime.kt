package app.datetime

import javax.inject.Provider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import scope.Flagged

/**
 * Supplies the current date and time from the injected provider.
 */
@Flagged
class CurrentDateTime(private val nowProvider: Provider<DateTime>) {

    /**
     * The current date and time as supplied by the provider (the same value as [getNow]).
     */
    val now: DateTime
        get() = nowProvider.get()


    /**
     * The current date and time as supplied by the provider.
     */
    val getNow: DateTime
        get() = nowProvider.get()

    /** The same value, for the callers that ask for it as a call. */
    @JvmName("currentNow")
    fun getNow(): DateTime = nowProvider.get()

    /**
     * The zone defaults to UTC, so callers who want local time must pass a zone.
     */
    fun nowInZone(timeZone: DateTimeZone = DateTimeZone.UTC): DateTime =
        getNow.withZone(timeZone)

    /**
     * The date is taken in the provider's own zone, not UTC, so it can differ from
     * nowInZone().toLocalDate().
     */
    fun today(): LocalDate = nowProvider.get().toLocalDate()

}
