package app.locale2;

/**
 * The language and country the application works in.
 *
 * Java, so that Kotlin callers may read each getter both as a property ({@code language}) and as
 * a call ({@code getLanguage()}).
 */
public interface ApplicationLocaleProvider {

    /** Bare language code of the supported locale, e.g. "de". */
    String getLanguage();

    /** The country code, as read at the last refresh. */
    String getCountry();

    /** Re-reads the country from the preferences and returns it. */
    String refreshLastCountry();

    /** Language for content: "zh" or "zh-Hant" for Chinese, the bare language otherwise. */
    String getContentLanguage();

    /** Language sent to the APIs: "zh" or "zh-Hant" for Chinese, the bare language otherwise. */
    String getApiLanguage();

    /** "zh-Hans" or "zh-Hant" for Chinese, the bare language otherwise. */
    String getScriptLanguageTag();

    /** "zh-CN" or "zh-HK" for Chinese, the bare language otherwise. */
    String getRegionLanguageTag();

    /** "zh" or "hk" for Chinese, the bare language otherwise. */
    String getRegionLanguageCode();

    /** "zh-CN" or "zh-Hant" for Chinese, the bare language otherwise. */
    String getRegionOrScriptLanguageTag();
}
