/*
 * Retrofit suspend endpoints, resolved against the configured base URL, that check for a session,
 * connect the device and read device info. Only the session check sets an explicit JSON Accept
 * header. The connect POST takes no parameters, so it sends no request body.
 */
package app.lorvato.remote

import com.ixlelia.lhgroupapp.lorvato.data.request.AdvancedIntegratedServicesManagerConnectResponse
import com.ixlelia.lhgroupapp.lorvato.data.request.AdvancedIntegratedServicesManagerDeviceInfoResponse
import com.ixlelia.lhgroupapp.lorvato.data.request.AdvancedIntegratedServicesManagerSessionExistsResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface LorvaToApi {
    @Headers("Accept: application/json")
    @GET("tpl/session_exists.json")
    suspend fun fetchSessionExists(): AdvancedIntegratedServicesManagerSessionExistsResponse

    @POST("ac/device/connect")
    suspend fun connectDevice(): AdvancedIntegratedServicesManagerConnectResponse

    @GET("ac/device/info")
    suspend fun fetchDeviceInfo(): AdvancedIntegratedServicesManagerDeviceInfoResponse
}
