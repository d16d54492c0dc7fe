/*
 * Retrofit interface with a single GET to profile/info, relative to the base URL it is built with.
 */
package app.profile

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import com.ixlelia.lhgroupapp.profile.data.ProfileDataResponse

interface ProfileDataService {
    @GET("profile/info")
    fun fetchProfile(): Single<ProfileDataResponse>
}
