package app.locale2

/**
 * The language and country the application works in.
 */
interface ApplicationLocaleProvider {

    /** Bare language code of the supported locale, e.g. "de". */
    val language: String

    /** The country code, as read at the last refresh. */
    val country: String

    /** Re-reads the country from the preferences and returns it. */
    fun refreshLastCountry(): String

    /** Language for content: "zh" or "zh-Hant" for Chinese, the bare language otherwise. */
    fun getContentLanguage(): String

    /** Language sent to the APIs: "zh" or "zh-Hant" for Chinese, the bare language otherwise. */
    fun getApiLanguage(): String

    /** "zh-Hans" or "zh-Hant" for Chinese, the bare language otherwise. */
    fun getScriptLanguageTag(): String

    /** "zh-CN" or "zh-HK" for Chinese, the bare language otherwise. */
    fun getRegionLanguageTag(): String

    /** "zh" or "hk" for Chinese, the bare language otherwise. */
    fun getRegionLanguageCode(): String

    /** "zh-CN" or "zh-Hant" for Chinese, the bare language otherwise. */
    fun getRegionOrScriptLanguageTag(): String
}
