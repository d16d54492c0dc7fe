/*
 * Returns the most recent stored profile by delegating straight to the profile data source.
 */
package app.membership.usecase

import javax.inject.Inject
import profile.ProfileData
import profile.ProfileDataSource

class LastProfileProvider @Inject constructor(private val profileDataRepository: ProfileDataSource) {
    fun getLastProfile() : ProfileData {
        return profileDataRepository.getLast()
    }
}
