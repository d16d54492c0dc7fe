package datetime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * The date and time formatter of the current composition, in the locale of its configuration.
 */
@Composable
fun getDateTimeFormatter(): ScreenDateTimeFormatter {
    val locale = ConfigurationCompat.getLocales(LocalConfiguration.current)[0] ?: Locale.getDefault()
    return remember(locale) { ScreenDateTimeFormatter(locale) }
}
