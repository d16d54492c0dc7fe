package app.setup

import app.booking.AppConfig
import app.config2.ConfigSnapshot

class CountryConfig : ConfigSnapshot {

    /**
     * upperCode and lowerCode are the same letters in two cases, so keep them in step. getId()
     * returns the upper form and getDescription() the lower one.
     */
    private val upperCode: String = "SN"
    private val lowerCode: String = "sn"
    private val libraryCode: String = AppConfig.environment
    private val groupIdentifier: String = "GROUPAPPSN"
    private val libraryValues: Array<String> = AppConfig.locales
    /**
     * 65 upper-case codes, including upperCode itself. Membership checks are case-sensitive, and
     * setOf keeps this insertion order when iterated.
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
     * Exposed through getVersion(), which therefore always returns 3.
     */
    private val maxAttempts = 3

    override fun getName(): String = libraryCode
    override fun getVersion(): Int = maxAttempts
    override fun getDescription(): String = lowerCode
    override fun getTags(): Set<String> = supportedCountries
    override fun getAliases(): Array<String> = libraryValues
    override fun getId(): String = upperCode
    override fun getIdentifier(): String = groupIdentifier

}
