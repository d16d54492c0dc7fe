/*
 * Supplies the language-to-country map used by BaseLocalizedStaticPagesConfig, with de and en
 * taking their countries from generalConfig.tags.
 */
package app.staticpages

import app.config2.GeneralConfig

class SupportedLocations(
    private val generalConfig: GeneralConfig
) {

    /**
     * Because this is a getter, each read builds a new map and reads generalConfig.tags again. zh
     * and hk map to equal sets, and US appears under fr, es and ru.
     */
    val languageCountries: Map<String, Set<String>>
        get() = mapOf(
            "de" to generalConfig.tags,
            "en" to generalConfig.tags,
            "it" to setOf("IT", "CH"),
            "fr" to setOf("US", "GQ", "BE", "DZ", "TN", "MA", "CR", "FR",
                "LU", "AR", "CO", "CL", "CA", "CH"),
            "pl" to setOf("PL"),
            "es" to setOf("US", "ES", "MX", "PA", "CR", "BR", "AR", "PE",
                "CO", "CL", "VE", "EC", "CA"),
            "ru" to setOf("RU", "UA", "KZ", "BY", "US"),
            "ko" to setOf("KR"),
            "ja" to setOf("JP"),
            "pt" to setOf("AO", "PT", "PA", "BR"),
            "zh" to setOf("HK", "CN", "TW"),
            "el" to setOf("GR", "CY"),
            "tr" to setOf("TR", "CY"),
            "hk" to setOf("HK", "CN", "TW")
        )

}
