/*
 * Saves country settings to preferences: first the system-settings flag, then the country code.
 * When the code is null, the primary locale's country is stored instead.
 */
package settings2

import app.locale5.LocaleResolver
import app.preferences3.CountryPreferences
import settings.CountrySettings

class LocaleSettingsUpdater(
    private val applicationSettings: CountryPreferences,
    private val localeProvider: LocaleResolver
) : CountrySettings {

  override fun set(useSystemSettings: Boolean, countryCode: String?) {
    applicationSettings.setUseSystemSettings(useSystemSettings)
    applicationSettings.countryCode = countryCode ?: localeProvider.getPrimaryLocale().country
  }
}
