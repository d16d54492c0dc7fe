/*
 * Builds the status-for-a-day link text only when nothing affects the booking and a membership
 * status exists. SEN gets one message and every other status gets another; in all other cases the
 * result is null.
 */
package app.upcoming

import app.booking.BookingImpact
import app.locale4.UiText
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

class StatusForADayMapper {

    fun toStatusForADayModel(
        boundInformation: BookingImpact,
        statusForADay: MembershipStatus,
    ): StatusForADayUiModel? {
        return if (
            boundInformation is BookingImpact.None
            && statusForADay != MembershipStatus.NONE
        ) {
            val text: UiText.StringText = when (statusForADay) {
                MembershipStatus.SEN -> UiText.StringText(ResourceIds.upcoming_flight_schedule_messages_hl_call)
                else -> UiText.StringText(ResourceIds.upcoming_flight_schedule_messages_vip_call)
            }
            StatusForADayUiModel(text)
        } else {
            // With null here, UpcomingFlightCardContent draws no link below the card.
            null
        }
    }
}
