package pnr.provider

import profile.ProfileDataSource
import profile2.ProfileTrackingData

/**
 * The tracking data of the signed-in profile (account type and membership status), read from the
 * last profile the app stored or fetched.
 */
class ProfileTrackingDataProvider(
    private val profileDataSource: ProfileDataSource,
) : CalteVioProvider {
    override fun getProfileTrackingData(): ProfileTrackingData {
        val profile = profileDataSource.getLast()
        return ProfileTrackingData(profile.accountType, profile.membershipStatus)
    }
}
