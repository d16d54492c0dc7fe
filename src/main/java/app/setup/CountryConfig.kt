/*
 * Exposes one fixed GeneralConfig built from private constants: two-letter codes, a group
 * identifier, a country code set and a version. Each override is a plain getter over a field, so
 * repeated reads return the same value. The values behind name and aliases come from AppConfig and
 * are read once, when the instance is constructed.
 */
package app.setup

import app.booking.AppConfig
import app.config2.GeneralConfig

class CountryConfig : GeneralConfig {

    /**
     * upperCode and lowerCode are the same letters in two cases, so keep them in step. id
     * returns the upper form, description and airline the lower one.
     */
    private val upperCode: String = "SN"
    private val lowerCode: String = "sn"
    /**
     * Read once at construction, so name keeps this value even if AppConfig.environment changes
     * later.
     */
    private val libraryCode: String = AppConfig.environment
    private val groupIdentifier: String = "GROUPAPPSN"
    private val libraryValues: Array<String> = AppConfig.locales
    /**
     * setOf keeps insertion order, and the list is not alphabetical ("UG" follows "NO"), so
     * callers needing sorted codes must sort. Matching is exact and case-sensitive: "SN" is
     * present, "sn" is not.
     */
    private val supportedCountries = setOf(
        "AE",
        "AM",
        "AT",
        "BE",
        "BJ",
        "BR",
        "BG",
        "BI",
        "CM",
        "CA",
        "CV",
        "HR",
        "CY",
        "CZ",
        "CI",
        "CD",
        "DK",
        "DE",
        "EG",
        "ES",
        "EE",
        "FI",
        "FR",
        "GB",
        "GM",
        "GH",
        "GR",
        "GN",
        "HU",
        "IN",
        "IE",
        "IL",
        "IT",
        "JP",
        "KE",
        "LV",
        "LR",
        "LT",
        "LU",
        "MK",
        "MT",
        "MA",
        "ME",
        "NL",
        "NG",
        "NO",
        "UG",
        "PL",
        "PT",
        "RO",
        "RU",
        "RW",
        "CH",
        "SN",
        "SL",
        "SG",
        "SI",
        "SE",
        "TZ",
        "TH",
        "TN",
        "TG",
        "TR",
        "UA",
        "US"
    )
    /**
     * Exposed as version, which therefore is always 3.
     */
    private val maxAttempts = 3

    override val name: String get() = libraryCode
    override val version: Int get() = maxAttempts
    override val description: String get() = lowerCode
    override val tags: Set<String> get() = supportedCountries
    override val aliases: Array<String> get() = libraryValues
    /**
     * id and name differ: id is the upper code, name is the AppConfig environment value.
     */
    override val id: String get() = upperCode
    override val identifier: String get() = groupIdentifier
    override val airline: String get() = lowerCode

}
