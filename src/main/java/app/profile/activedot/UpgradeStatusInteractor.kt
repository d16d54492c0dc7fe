/*
 * Combines membership and booking status streams into one Flow typed only as Enum<*>. It forwards
 * each value from either source as it arrives.
 */
package app.profile.activedot

import app.membership.usecase.BookingStatusSource
import app.membership.usecase.MembershipStatusSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

class UpgradeStatusInteractor(
    private val membershipStatusUpgradedInteractor: MembershipStatusSource,
    private val accountTypeUpgradesInteractor: BookingStatusSource
) {

    operator fun invoke(): Flow<Enum<*>> {
        // merge collects both sources concurrently with no ordering between them, and completes
        // only after both complete.
        return merge(
            membershipStatusUpgradedInteractor.observeStatus(),
            accountTypeUpgradesInteractor.observeStatus()
        )
    }
}
