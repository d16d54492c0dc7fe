package app.language

/**
 * Holds the language codes for simplified and traditional Chinese.
 *
 */
object LanguageCodes {
    val chineseSimplified: String
        get() = SIMPLIFIED_CHINESE

    val chineseTraditional: String
        get() = TRADITIONAL_CHINESE

    /**
     * These are script subtags, Hans for simplified and Hant for traditional, not region codes.
     */
    private val SIMPLIFIED_CHINESE = "zh-Hans"
    private val TRADITIONAL_CHINESE = "zh-Hant"

}
