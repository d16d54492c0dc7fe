package app.profile

import Oz.s_2
import Sz.h_2
import app.dispatch.DispatcherProvider
import com.ixlelia.lhgroupapp.profile.data.ProfileDataResponse
import profile.ProfileData

class ProfileDataFetcher(
    private val profileDataService: ProfileDataService,
    private val coreSchedulers: DispatcherProvider,
    private val profileDataMapper: ProfileDataMapper
) {
    /**
     * Applies ProfileDataMapper.map to each ProfileDataResponse the service emits.
     */
    private class ProfileDataMapFunction(
        private val profileDataMapper: ProfileDataMapper
    ) : h_2<ProfileDataResponse, ProfileData> {
        override fun apply(t: ProfileDataResponse): ProfileData = profileDataMapper.map(t)
    }

    /**
     * Combines the profile request with coreSchedulers.networkIO and maps the response to
     * ProfileData.
     */
    fun fetchProfileData(): s_2<ProfileData> =
        profileDataService
            .fetchProfile()
            .B(coreSchedulers.networkIO)
            .t(ProfileDataMapFunction(profileDataMapper))
}
