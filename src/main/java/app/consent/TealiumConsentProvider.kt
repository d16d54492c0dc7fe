/*
 * Connects the app's consent model to Tealium's consent manager, but only while the Tealium
 * consent flag is on. With the flag off, writes are skipped, reads return no categories, consent
 * counts as given, and the version string claims analytics consent. The app's three agreement
 * flags map to AFFILIATES, DISPLAY_ADS and SEARCH, and ANALYTICS is always added. The manager is
 * fetched through the provider on each call.
 */
package app.consent

import app.config2.FeatureFlags2
import app.datetime.CurrentDateTime
import consent.Consent
import consent.TealiumConsentManager
import javax.inject.Provider
import java.util.Collections
import com.tealium.core.consent.ConsentCategory
import com.tealium.core.consent.ConsentManager
import com.tealium.core.consent.ConsentStatus

internal class TealiumConsentProvider(
  private val featureConfig: FeatureFlags2,
  private val tealiumConsentManager: Provider<ConsentManager>,
  private val currentDateTimeProvider: CurrentDateTime
) : TealiumConsentManager {

  /**
   * Starts the user as NOT_CONSENTED, and does nothing when the flag is off.
   */
  override fun initialize() {
    if (featureConfig.isTealiumConsentEnabled) {
      tealiumConsentManager
        .get()
        .userConsentStatus = ConsentStatus.NOT_CONSENTED
    }
  }

  /**
   * With the flag off, returns a fixed payload for ANALYTICS only with a consented status, without
   * reading the manager.
   */
  override fun getConsentVersion(): String =
    if (featureConfig.isTealiumConsentEnabled)
      buildConsentPayload(
        categories = tealiumConsentManager
          .get()
          .userConsentCategories
          .orEmpty(),
        userConsentStatus = tealiumConsentManager
          .get()
          .userConsentStatus
      )
    else buildConsentPayload(
      categories = setOf(ConsentCategory.ANALYTICS),
      userConsentStatus = ConsentStatus.CONSENTED
    )


  override fun updateConsent(consent: Consent) {
    if (featureConfig.isTealiumConsentEnabled) {
      val categories = consent.toCategories()
      tealiumConsentManager
        .get()
        .userConsentCategories = categories
    }
  }

  /**
   * Only CONSENTED counts, so any other status, such as NOT_CONSENTED from initialize, returns
   * false.
   */
  override fun isConsentGiven(): Boolean =
    if (!featureConfig.isTealiumConsentEnabled) true
    else tealiumConsentManager
      .get()
      .userConsentStatus ==
      ConsentStatus.CONSENTED

  /**
   * The categories are read before reset and written back afterwards, so they survive it and only
   * the other reset effects remain.
   */
  override fun clearConsent() {
    if (featureConfig.isTealiumConsentEnabled) {
      val consentManager = tealiumConsentManager.get()
      val currentConsent: Set<ConsentCategory>? = consentManager.userConsentCategories
      consentManager.reset()
      // restore the categories that were set before the reset
      consentManager.userConsentCategories = currentConsent
    }
  }

  override fun getConsent(): Consent {
    val categories =
      if (featureConfig.isTealiumConsentEnabled)
        tealiumConsentManager
          .get()
          .userConsentCategories
          .orEmpty()
      else setOf()
    return categories.toConsentModel()
  }

  private fun buildConsentPayload(
    categories: Set<ConsentCategory>,
    userConsentStatus: ConsentStatus
  ): String {
    // Example: categories {ANALYTICS, SEARCH} with CONSENTED give c1:1, c2:0, c3:0, c4:1, then
    // c5:0 through c15:0, then ts with the current millis, and consent:true.
    val params = mapOf(
      "c1" to categories.hasCategory(ConsentCategory.ANALYTICS),
      "c2" to categories.hasCategory(ConsentCategory.AFFILIATES),
      "c3" to categories.hasCategory(ConsentCategory.DISPLAY_ADS),
      "c4" to categories.hasCategory(ConsentCategory.SEARCH),

      *buildPlaceholderParams(),

      "ts" to currentDateTimeProvider.getNow.millis,
      "consent" to (userConsentStatus == ConsentStatus.CONSENTED).toString()
    )
    // The pairs are joined with the URL-encoded pipe, in the order the map was built.
    return params.map { (key, value) -> "$key:$value" }.joinToString(separator = "%7C") // "|"
  }

  /**
   * Eleven fixed keys, c5 through c15, each set to "0".
   */
  private fun buildPlaceholderParams() = (5..15)
    .map { index -> "c$index" to "0" }
    .toTypedArray()

  private fun Set<ConsentCategory>.hasCategory(category: ConsentCategory) =
    if (contains(category)) "1" else "0"

  private fun Consent.toCategories(): Set<ConsentCategory> {
    val categories = mutableSetOf(ConsentCategory.ANALYTICS) // ANALYTICS is always set, AFFILIATES, DISPLAY_ADS and SEARCH are configurable
    // Each agreement adds one category, so with all three false the set still holds ANALYTICS.
    if (agreedAnalytics) categories.add(ConsentCategory.AFFILIATES)
    if (agreedPersonalization) categories.add(ConsentCategory.DISPLAY_ADS)
    if (agreedAdvertising) categories.add(ConsentCategory.SEARCH)
    return Collections.unmodifiableSet(categories)
  }

  /**
   * Reverses toCategories. ANALYTICS has no flag and is not read, and an empty set gives all three
   * flags false.
   */
  private fun Set<ConsentCategory>.toConsentModel(): Consent =
    Consent(
      agreedAnalytics = contains(ConsentCategory.AFFILIATES),
      agreedPersonalization = contains(ConsentCategory.DISPLAY_ADS),
      agreedAdvertising = contains(ConsentCategory.SEARCH)
    )
}
