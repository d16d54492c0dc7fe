/*
 * Shows a booking class as a medium badge whose fill depends on the class code and whose text is
 * the class name in the onAccent colour. getBookingClassColor maps five single-letter codes to
 * theme accent colours.
 */
package badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.booking3.BookingClass
import designsystem.AppTheme

@Composable
fun ClassBadge(bookingClass: BookingClass, modifier: Modifier = Modifier) {
    Badge(
        modifier = modifier,
        type = BadgeSize.M,
        containerColor = bookingClass.getBookingClassColor(),
        contentColor = AppTheme.colorScheme.onAccent,
        text = bookingClass.name,
    )
}

@Composable
fun BookingClass.getBookingClassColor(): Color {
    // Matching is exact and case-sensitive. Any other code, such as "f" or "Y", returns
    // Color.Unspecified instead of an accent colour.
    return when (code) {
        "F" -> AppTheme.colorScheme.accentFirstClass
        "C" -> AppTheme.colorScheme.accentExecutive
        "E" -> AppTheme.colorScheme.accentPremium
        "M" -> AppTheme.colorScheme.accentEconomy
        "X" -> AppTheme.colorScheme.accentEconomyLight
        else -> Color.Unspecified
    }
}
