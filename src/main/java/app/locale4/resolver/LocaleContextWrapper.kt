/*
 * Builds a ContextWrapper whose configuration uses the preferred locale taken from LocaleResolver.
 */
package app.locale4

import android.content.Context
import android.content.ContextWrapper
import android.os.LocaleList

/**
 * Wrapper for a base Context holding the preferred language
 */
class LocaleContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        fun wrap(context: Context): ContextWrapper {
            val newLocale = LocaleResolver.getPreferredLocale()
            val resources = context.resources
            val configuration = resources.configuration
            val localeList = LocaleList(newLocale)
            // Side effects: this sets the process-wide default LocaleList, and setLocales edits
            // the Configuration returned by the base context's resources before a new context is
            // created from it.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            val appContext = context.createConfigurationContext(configuration)
            return LocaleContextWrapper(appContext)
        }
    }
}
