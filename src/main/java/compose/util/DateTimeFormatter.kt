/*
 * Builds a DateFormatter for composables from the current context. The image loader comes from
 * that context. Two separate locale resolvers are built: one feeds the localized month resources
 * and one goes straight to the formatter.
 */
package compose.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.config.LocaleConfig
import app.dateformat.DateFormatter
import app.dateformat.LocalizedResources
import app.locale5.LocaleResolver
import app.locale5.SupportedLocaleChecker
import app.locale5.SystemLocaleProvider
import app.resources2.getImageLoader

@Composable
fun getDateTimeFormatter(): DateFormatter {
    val context = LocalContext.current as Context
    val imageLoader = context.getImageLoader()
    // Nothing here is remembered, so every call builds a fresh formatter and resolver graph, and
    // so does each recomposition that calls it.
    return DateFormatter(
        localizedMonthResources = LocalizedResources(
            localeResolver = LocaleResolver(
                systemLocaleProvider = SystemLocaleProvider(),
                supportedLocaleChecker = SupportedLocaleChecker(LocaleConfig())
            )
        ),
        imageLoader = imageLoader,
        localeResolver = LocaleResolver(
            systemLocaleProvider = SystemLocaleProvider(),
            supportedLocaleChecker = SupportedLocaleChecker(LocaleConfig())
        )
    )
}
