/*
 * Holds the TalteRio request settings and decides whether the feature is on. The flag must be set,
 * the language must not be ko, and the country must not be CA, MX or KR. The request limit and
 * trip type are fixed values.
 */
package app.destination.feature

import app.config2.FeatureFlags2
import app.locale2.ApplicationLocaleProvider
import app.recommender.TripType

public class TalteRioConfig(
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val featureConfig: FeatureFlags2
) {
    private val excludedCountries = listOf("CA", "MX", "KR")

    private fun isNotKorean(): Boolean = language != "ko"

    private fun isNotExcluded(): Boolean = !excludedCountries.contains(country)

    public val language: String get() = applicationLocaleProvider.language
    public val country: String get() = applicationLocaleProvider.country

    /**
     * TalteRioInteractor passes this string unchanged as the request limit.
     */
    public val defaultLimit: String get() = "50"

    public fun isEnabled(): Boolean =
        featureConfig.isTalteRioEnabled && isNotKorean() && isNotExcluded()

    public fun getRecommenderType(): TripType =
        TripType.RoundTrip
}
