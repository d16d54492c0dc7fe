package home

import app.booking.Hashes
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

/**
 * Represents the Service Card widget information.
 * The widget is only active when a membership status is set and the card number is not empty.
 */
data class ServiceCardWidgetUiModel(
    val cardNumber: String = Hashes.emptyString(),
    val membershipStatus: MembershipStatus = MembershipStatus.NONE
) {
    /**
     * Recomputed on every read, so a NONE status makes it false whatever the card number holds.
     */
    val isActive: Boolean
        get() = membershipStatus != MembershipStatus.NONE && cardNumber.isNotEmpty()
}
