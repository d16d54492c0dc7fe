/*
 * Retrofit endpoint that posts a customer-care context body with caller-supplied headers.
 */
package customerservice.api

import com.ixlelia.lhgroupapp.customerService.data.model.SmartIvrRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface SmartIvrApi {
    /**
     * Response<Void> leaves only the status code and headers for callers to check.
     */
    @POST("customer-care/context")
    suspend fun postCustomerCareContext(
        @HeaderMap headers: Map<String, String>,
        @Body body: SmartIvrRequestBody
    ): Response<Void>
}
