/*
 * Applies the stored language and an optional country to a Resources configuration, then writes
 * the configuration back with updateConfiguration.
 */
package app.util.locale;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.microblink.blinkid.util.b_2;

import java.util.Locale;

public class LocaleUtils {

    private static String language;
    private static String country;

    public static void applyLocale(Resources resources) {
      Configuration config = resources.getConfiguration();
      // A null or empty language leaves the locale untouched. Country is used only together with a
      // language: language "de" with country "AT" gives new Locale("de", "AT"), and with no
      // country just new Locale("de").
      if (language != null && !language.equals("")) {
        if (country != null && !country.equals("")) {
          b_2.g(LocaleUtils.class, "Setting language to '{}', country to '{}'",
              language, country);
          config.setLocale(new Locale(language, country));
        } else {
          b_2.g(LocaleUtils.class, "Setting language to '{}'", language);
          config.setLocale(new Locale(language));
        }
      }
      // Runs on every call, even when no locale was set, so the current configuration is always
      // re-applied.
      resources.updateConfiguration(config, null);
    }
}
