/*
 * Reads the device locale list from the system Resources configuration on each call.
 */
package app.locale5

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat

class SystemLocaleProvider {
    fun getLocales(): LocaleListCompat =
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)
}
