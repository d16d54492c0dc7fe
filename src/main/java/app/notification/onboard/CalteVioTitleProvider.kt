/*
 * Maps an operating-airline code to its localized onboard menu title.
 */
package app.notification.onboard

import app.locale2.StringResources
import app.resources3.ResourceIds
import java.util.Locale

class CalteVioTitleProvider(
    private val stringProvider: StringResources
) {
    fun getTitleForAirline(operatingAirline: String): String {
        // Lowercasing with Locale.US matches "LH", "Lh" and "lh" the same way on any device
        // locale. Any other code gives an empty string.
        return when (operatingAirline.lowercase(Locale.US)) {
            "lh" -> stringProvider.getFormatted(ResourceIds.onboard_menu_title_lh)
            "lx" -> stringProvider.getFormatted(ResourceIds.onboard_menu_title_lx)
            "en" -> stringProvider.getFormatted(ResourceIds.onboard_menu_title_en)
            "os" -> stringProvider.getFormatted(ResourceIds.onboard_menu_title_os)
            else -> ""
        }
    }
}
