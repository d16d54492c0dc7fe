package app.remoteconfig

import BD.f_2
import Oz.s_2
import com.ixlelia.lhgroupapp.core.api.config.RemoteConfigResponse
import com.ixlelia.lhgroupapp.core.api.config.protection.ProtectionExceptionsResponse

interface RemoteConfigApi {
    /**
     * The response type here is the same one RemoteConfigMapper turns into a VersionConfig.
     */
    @f_2("configuration/android")
    fun getRemoteConfig(): s_2<RemoteConfigResponse>

    @f_2("configuration/protection/exceptions")
    fun getProtectionExceptions(): s_2<ProtectionExceptionsResponse>
}
