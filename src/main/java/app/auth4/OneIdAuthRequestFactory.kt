/*
 * Builds an AppAuth authorization-code request for the OneId login flow. Endpoints, client id,
 * redirect URI and scope come from the injected config. buildQueryParams adds locale, consent,
 * device and view values as extra query parameters, and the caller's flag picks the registration
 * or login view. When feature54 is on, a DPoP value is added as well.
 */
package app.auth4

import android.net.Uri
import app.config2.ConfigSnapshot
import app.config2.FeatureFlags2
import device.DeviceInfoProvider
import app.dpop.DPopHeaderProvider
import app.locale2.ApplicationLocaleProvider
import app.session.OneIdConfig
import app.webviewconfig.UrlSource
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

class OneIdAuthRequestFactory(
    private val oneIdConfig: OneIdConfig,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val consentCookieValueCreator: UrlSource,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val generalConfig: ConfigSnapshot,
    private val dPopRepository: DPopHeaderProvider,
    private val featureConfig: FeatureFlags2,
) {

    fun createAuthRequest(isGoToRegister: Boolean): AuthorizationRequest {
        val serviceConfig = AuthorizationServiceConfiguration(
            Uri.parse(oneIdConfig.authorizationEndpoint),
            Uri.parse(oneIdConfig.tokenEndpoint)
        )

        val builder = AuthorizationRequest.Builder(
            serviceConfig,
            oneIdConfig.clientId,
            ResponseTypeValues.CODE,
            Uri.parse(oneIdConfig.redirectUri)
        ).setScope(oneIdConfig.scope)
            .setAdditionalParameters(buildQueryParams(isGoToRegister))
        return builder.build()
    }

    /**
     * Builds a new map on every call, so each request carries its own parameters, read fresh from
     * the providers.
     */
    private fun buildQueryParams(goToRegister: Boolean) =
        mutableMapOf<String, String>()
            .apply {
                put("principal_type", "EMAIL")
                put("country", applicationLocaleProvider.country)
                put("lang", applicationLocaleProvider.language)
                put("consentmgr", consentCookieValueCreator.url)
                // "enrolment" when the caller asks for registration, otherwise "login".
                put("view", if (goToRegister) "enrolment" else "login")
                put("device_id", deviceInfoProvider.getDeviceInfo().deviceId)
                // getDeviceInfo is called a second time here, and the device name is joined to the
                // config description with " - ". For example, a name "Phone" and a description
                // "Beta" give "Phone - Beta".
                put("device_name", deviceInfoProvider.getDeviceInfo().deviceName + " - " + generalConfig.description)
                // When the flag is off, the dpop_jkt key is left out of the map entirely. It is
                // not sent as an empty value.
                if (featureConfig.feature54) {
                    put("dpop_jkt", dPopRepository.provideClientAssertion())
                }
            }

    companion object
}
