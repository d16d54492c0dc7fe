/*
 * OkHttp interceptor that adds sensor data to requests for protected URLs and reports bot
 * detection from responses. For each call, ProtectionExclusionChecker decides from the full URL
 * string whether SensorDataHeaderAdder must rebuild the request with the header. The chain then
 * proceeds, and the response goes to AkamaiResponseDetector, whose positive result triggers
 * BotDetectedReporter.
 */
package akamai

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class AkamaiRequestInterceptor(
    private val requestWithAkamaiHeaderFactory: SensorDataHeaderAdder,
    private val akamaiResponseDetector: AkamaiResponseDetector,
    private val onBotDetectedHandler: BotDetectedReporter,
    private val isAkamaiHeaderRequiredInteractor: ProtectionExclusionChecker,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The response is returned unchanged even when a block is detected, because reporting is
        // only a side effect.
        return proceedWithHeader(chain).also(::handleResponse)
    }

    private fun proceedWithHeader(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headerRequired = requiresAkamaiHeader(request)
        return chain.proceed(
            if (headerRequired) {
                request.addAkamaiHeader()
            } else request
        )
    }

    private fun handleResponse(response: Response) {
        if (akamaiResponseDetector.isAkamaiBlocked(response)) {
            onBotDetected()
        }
    }

    private fun requiresAkamaiHeader(request: Request): Boolean {
        return isAkamaiHeaderRequiredInteractor.isProtectedUrl(request.url.toString())
    }

    private fun onBotDetected() {
        onBotDetectedHandler.reportBotDetected()
    }

    private fun Request.addAkamaiHeader() = requestWithAkamaiHeaderFactory.addSensorHeader(this)

}
