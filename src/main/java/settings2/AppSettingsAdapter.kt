/*
 * Reports version info: a fixed version string, and an update flag that mirrors the
 * use-system-settings preference.
 */
package settings2

import app.config2.VersionInfo
import app.preferences3.CountryPreferences

class AppSettingsAdapter(private val applicationSettings: CountryPreferences) : VersionInfo {

  override val version: String
    get() = "xx"

  override val isUpdateRequired: Boolean
    get() = applicationSettings.isUsingSystemSettings()
}
