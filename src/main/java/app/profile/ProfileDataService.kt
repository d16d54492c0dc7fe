package app.profile

import Oz.s_2
import com.ixlelia.lhgroupapp.profile.data.ProfileDataResponse

interface ProfileDataService {
    /**
     * This path is resolved against backendConfig.pisUrl, the base URL ProfileNetworkModule gives
     * this service.
     */
    @BD.f_2("profile/info")
    fun fetchProfile(): s_2<ProfileDataResponse>
}
