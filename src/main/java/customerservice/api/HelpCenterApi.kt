/*
 * Declares Retrofit suspend calls on the help-center path: a GET that loads the menu and a POST
 * that sends a request body, both using caller-built headers and returning the menu response.
 */
package customerservice.api

import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterMenuResponse
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface HelpCenterApi {

    @GET("help-center")
    suspend fun getHelpCenterMenu(@HeaderMap headers: Map<String, String>): HelpCenterMenuResponse

    @POST("help-center")
    suspend fun postHelpCenterRequest(
        @HeaderMap headers: Map<String, String>,
        @Body body: HelpCenterRequestBody
    ): HelpCenterMenuResponse
}
