/*
 * Sets whether to follow system settings, with an optional country code that defaults to null.
 */
package settings

interface CountrySettings {
    fun set(useSystemSettings: Boolean, countryCode: String? = null)
}
