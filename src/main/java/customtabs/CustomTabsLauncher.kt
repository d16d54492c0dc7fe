/*
 * Builds Custom Tabs intents that share the app's toolbar color and show the page title. The
 * default intent is createIntent applied to a fresh Builder.
 */
package customtabs

import android.content.Context
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.resource.ColorIds

class CustomTabsLauncher(private val context: Context) {

    fun createDefaultIntent(): CustomTabsIntent {
        return createIntent(CustomTabsIntent.Builder())
    }

    fun createIntent(intentBuilder: CustomTabsIntent.Builder): CustomTabsIntent {
        // The color is resolved through the held context on every call, so it follows that
        // context's current resources.
        val colorSchemeParams = CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(context, ColorIds.customTabsColor)).build()
        val customTabsIntent = intentBuilder
            .setDefaultColorSchemeParams(colorSchemeParams)
            .setShowTitle(true)
            .build()
        return customTabsIntent
    }
}
