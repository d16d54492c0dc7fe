/*
 * Exposes the profile source's account type as a flow for observers.
 */
package app.membership.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import profile.ProfileDataSource
import profile2.AccountType

// use case
class BookingStatusSource @Inject constructor(
    private val repository: ProfileDataSource
) {
    fun observeStatus() : Flow<AccountType> {
        // Returns the source's flow as is, adding no mapping.
        return repository.getAccountTypeFlow()
    }
}
