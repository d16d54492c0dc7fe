/*
 * Requests the profile from ProfileDataService and turns the response into ProfileData with
 * ProfileDataMapper. subscribeOn puts the request on the networkIO scheduler, so the mapping runs
 * on whatever thread delivers the response.
 */
package app.profile

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.dispatch.DispatcherProvider
import com.ixlelia.lhgroupapp.profile.data.ProfileDataResponse
import profile.ProfileData

class ProfileDataFetcher(
    private val profileDataService: ProfileDataService,
    private val coreSchedulers: DispatcherProvider,
    private val profileDataMapper: ProfileDataMapper
) {
    /**
     * Wraps the mapper as an RxJava Function so it can be passed to map; an exception thrown by
     * the mapper fails the Single.
     */
    private class ProfileDataMapFunction(
        private val profileDataMapper: ProfileDataMapper
    ) : Function<ProfileDataResponse, ProfileData> {
        override fun apply(t: ProfileDataResponse): ProfileData = profileDataMapper.map(t)
    }

    fun fetchProfileData(): Single<ProfileData> =
        profileDataService
            .fetchProfile()
            .subscribeOn(coreSchedulers.networkIO)
            .map(ProfileDataMapFunction(profileDataMapper))
}
