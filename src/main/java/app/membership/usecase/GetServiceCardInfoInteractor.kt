/*
 * Assembles a ServiceCardInfo from the stored card image and wallet token, the first loyalty card
 * number emitted and the latest membership status.
 */
package app.membership.usecase

import app.booking.Hashes
import kotlinx.coroutines.flow.first
import com.ixlelia.lhgroupapp.profile.domain.serviceCard.ServiceCardException

class GetServiceCardInfoInteractor(
    private val getServiceCardInteractor: GetServiceCardInteractor,
    private val getProfileDataLoyaltyCardInteractor: ProfileLoyaltyCardInteractor,
    private val getProfileDataMembershipStatusInteractor: GetProfileDataMembershipStatusInteractor,
) {

    suspend operator fun invoke(isPayClientAvailable: Boolean): ServiceCardInfo {
        // The token is fetched first, since it may refresh the stored card data.
        return ServiceCardInfo(
            googleWalletJsonWebToken = getGoogleWalletJsonWebToken(isPayClientAvailable),
            image = getServiceCardInteractor.getServiceCardImage(),
            cardNumber = getProfileDataLoyaltyCardInteractor.getLoyaltyCardNumberFlow().first(),
            membershipStatus = getProfileDataMembershipStatusInteractor.membershipStatus,
        )
    }

    private suspend fun getGoogleWalletJsonWebToken(isPayClientAvailable: Boolean): String {
        // Without a pay client no token is fetched, so this path never refreshes the stored card.
        if (!isPayClientAvailable) {
            return Hashes.emptyString()
        }

        // A token still blank after any refresh fails the whole call with ServiceCardException.
        return getServiceCardInteractor.getGoogleWalletJsonWebToken()
            .takeIf { it.isNotBlank() }
            ?: throw ServiceCardException.BlankGoogleWalletJsonWebToken
    }

}
