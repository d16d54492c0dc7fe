/*
 * Treats the loyalty card as active only when the latest profile's account type has full access.
 */
package app.membership.usecase

import profile.ProfileDataSource
import profile2.isFullAccess

class ProfileLoyaltyCardStatusInteractor(
    private val profileDataRepository: ProfileDataSource,
) {

    fun isLoyaltyCardActive(): Boolean {
        return profileDataRepository.getLast().accountType.isFullAccess()
    }
}
