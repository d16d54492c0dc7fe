/*
 * Sends a customer care context to the smart IVR API. It maps the model to a request body and
 * attaches region and API key headers.
 */
package customerservice.data

import customerservice.api.SmartIvrApi
import app.config2.ConfigStrings
import app.ivr.SmartIvrRequestModel
import customerService.mapper.SmartIvrRequestMapper
import repository.RemoteDataSource
import app.locale2.ApplicationLocaleProvider

internal class HelpCenterRemoteDataSource(
    private val apiService: SmartIvrApi,
    private val localeProvider: ApplicationLocaleProvider,
    private val requestBodyMapper: SmartIvrRequestMapper,
) : RemoteDataSource {

    private val headers =
        hashMapOf(
            "region" to localeProvider.country.uppercase(),
        )

    override suspend fun postCustomerCareContext(data: SmartIvrRequestModel) {
        // Both headers are rewritten on every call on the shared map, so a country change after
        // construction is picked up, e.g. "de" is sent as "DE".
        headers["region"] = localeProvider.country.uppercase()
        headers["x-api-key"] = ConfigStrings.instance.getApiKey()

        apiService.postCustomerCareContext(
            headers,
            requestBodyMapper.toRequestBody(data)
        )
    }
}
