package app.membership.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import profile.ProfileDataSource

/**
 * The loyalty card number of the stored profile, as it changes.
 */
class ProfileLoyaltyCardInteractor(
    private val profileDataRepository: ProfileDataSource,
) {
    fun getLoyaltyCardNumberFlow(): Flow<String> =
        profileDataRepository.get().asFlow()
            .map { it.loyaltyCardNumber }
            .distinctUntilChanged()
}
