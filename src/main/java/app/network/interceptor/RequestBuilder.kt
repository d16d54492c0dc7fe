/*
 * Stamps every request with the app's common headers: caller and tenant from config, a time-based
 * call id, device id, client key, platform, language, market and the current quantum user and
 * session. Fixed headers are set with header(), replacing any existing value. Each extra
 * provider's header is then appended. buildRequest is the public entry, and withHeader swaps in a
 * single header.
 */
package app.network.interceptor

import app.locale2.ApplicationLocaleProvider
import app.config2.ConfigSnapshot
import device.DeviceInfoProvider
import header.LanguageHeaderProvider
import header.RequestHeaderProvider
import logging.Logger
import okhttp3.Request
import org.joda.time.DateTime
import app.quantum.QuantumSessionInteractor
import app.quantum.QuantumUserInteractor
import dagger.Lazy

class RequestBuilder(
    private val now: Lazy<DateTime>,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val generalConfig: ConfigSnapshot,
    private val clientId: String,
    private val requestHeaderProviders: Set<@JvmSuppressWildcards RequestHeaderProvider>,
    private val localeProvider: ApplicationLocaleProvider,
    private val languageHeaderProvider: LanguageHeaderProvider,
    private val getQuantumSession: QuantumSessionInteractor,
    private val getQuantumUser: QuantumUserInteractor
) {

    companion object {
        private const val HEADER_CALLER_ID = "CallerID"
        private const val HEADER_CALL_ID = "CallID"
        private const val HEADER_DEVICE_ID = "DeviceID"
        private const val HEADER_KEY = "Key"
        private const val HEADER_TOUCHPOINT = "Touchpoint"
        private const val HEADER_TENANT = "Tenant"
        private const val HEADER_MARKET = "Market"
        private const val HEADER_QUANTUM_USER = "QuantumUser"
        private const val HEADER_QUANTUM_SESSION = "QuantumSession"
        private const val HEADER_LANGUAGE = "Language"
    }

    private fun Request.Builder.addLanguageHeader(initialRequest: Request): Request.Builder {
        val languageTag = languageHeaderProvider.getLanguage(initialRequest.url.toString())
        // The language is chosen by the provider from the full request URL string.
        return header(HEADER_LANGUAGE, languageTag)
    }

    /**
     * The extension and the public buildRequest(Request) would compile to the same JVM signature;
     * the rename avoids the clash.
     */
    @JvmName("buildRequestWithHeaders")
    private fun Request.buildRequest(): Request {
        val deviceInfo = deviceInfoProvider.getDeviceInfo()
        // CallID is the first 11 characters of the current time in millis, e.g. 1700000000123
        // becomes 17000000001; substring(0..10) throws if the string were shorter than 11 digits.
        val requestBuilder = newBuilder()
            .header(HEADER_CALLER_ID, generalConfig.identifier)
            .header(HEADER_CALL_ID, now.get().millis.toString().substring(0..10))
            .header(HEADER_DEVICE_ID, deviceInfo.deviceId)
            .header(HEADER_KEY, clientId)
            .header(HEADER_TOUCHPOINT, "ANDROID")
            .header(HEADER_TENANT, generalConfig.description)
            .addLanguageHeader(this)
            .header(HEADER_MARKET, localeProvider.country)
            .header(HEADER_QUANTUM_USER, getQuantumUser.getQuantumUser().value)
            .header(HEADER_QUANTUM_SESSION, getQuantumSession.getQuantumSession().value)

        // Providers returning null are skipped; the rest are appended with addHeader, so they can
        // add a second value for a name set above.
        requestHeaderProviders.forEach { headerProvider ->
            headerProvider.provideHeader()?.let { header ->
                requestBuilder.addHeader(header.name, header.value)
            }
        }

        val request = requestBuilder.build()
        Logger.debug("Request: $request")
        // Only header names are logged, values may hold keys or tokens
        Logger.debug("Request headers: ${request.headers.names()}")
        return request
    }

    fun buildRequest(request: Request) =
        request.buildRequest()

    /**
     * header() replaces every existing value of headerName with the one given.
     */
    fun withHeader(request: Request, headerName: String, headerValue: String): Request {
        return request.newBuilder()
            .header(headerName, headerValue)
            .build()
    }
}
