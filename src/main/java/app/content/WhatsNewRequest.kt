package app.content

import app.config2.FeatureFlags2
import app.data.source.ConfigProvider
import app.config2.ConfigStrings
import sdui.domain.TrackingProvider

/**
 * Builds request parameters and URLs for the "What's New" API.
 *
 * ## Overview
 *
 * This class creates request parameters including app version and feature flags,
 * and builds the API URL carrying the early access flag.
 *
 * ## Usage Example
 *
 * ```
 * val request = WhatsNewRequest(featureConfig, appVersionRepo)
 * val url = request.getEarlyAccessMessage(isEarlyAccess)
 * ```
 *
 * @param featureConfig Provides current feature toggles.
 * @param appVersionRepository Returns the app version info.
 */
class WhatsNewRequest(
    private val featureConfig: FeatureFlags2,
    private val appVersionRepository: ConfigProvider,
) : TrackingProvider {

    companion object {
        /**
         * Built once when the companion is initialised, so later changes to authUrl are not picked
         * up.
         */
        private val baseUrl = ConfigStrings.instance.authUrl + "/fius/v1/whats-new"
    }

    /**
     * Values are typed Any?, so a null featureOverrides is passed on as null.
     */
    override fun getParams(): Map<String, Any?> = mapOf(
        "appVersion" to appVersionRepository.getConfig().toString(),
        "featureFlags" to featureConfig.getFeatureOverrides()
    )

    /**
     * Builds the request URL with early access flag.
     */
    override fun getEarlyAccessMessage(isEarlyAccess: Boolean): String {
        // baseUrl carries no query, so "?" starts it: baseUrl + "?isEarlyAccess=false".
        val early = "?isEarlyAccess=$isEarlyAccess"
        return baseUrl + early
    }
}
