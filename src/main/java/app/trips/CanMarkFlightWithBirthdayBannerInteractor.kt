package app.trips

import app.datetime.CurrentDateTime
import booking.flow.BooleanCondition
import org.joda.time.LocalDate
import profile.ProfileDataSource

/**
 * True when today is the signed-in profile's birthday (same day and month as its date of birth),
 * so a flight departing today may carry the birthday banner. A missing or unreadable date of
 * birth gives false.
 */
class CanMarkFlightWithBirthdayBannerInteractor(
    private val profileDataSource: ProfileDataSource,
    private val currentDateTime: CurrentDateTime,
) : BooleanCondition {

    override fun invoke(): Boolean {
        val dateOfBirth = runCatching { LocalDate.parse(profileDataSource.getLast().dateOfBirthday) }
            .getOrNull() ?: return false
        val today = currentDateTime.today()
        return dateOfBirth.dayOfMonth == today.dayOfMonth && dateOfBirth.monthOfYear == today.monthOfYear
    }
}
