/*
 * Turns a booking category into a localized title string through the StringResources provider.
 */
package app.category

import app.locale2.StringResources
import app.menu2.MenuSection
import app.resources3.ResourceIds
import menu2.BookingCategory

class CategoryTitleProvider(
    private val stringProvider: StringResources
) {

    /**
     * Three MenuSection values map to resource ids, which are converted with toInt and formatted;
     * any other category yields an empty string.
     */
    fun titleFor(category: BookingCategory): String =
        when (category) {
            MenuSection.CURRENT -> ResourceIds.TRIP_NAME_NOW
            MenuSection.YOUR_TRIP -> ResourceIds.TRIP_NAME_UPCOMING
            MenuSection.GENERAL -> ResourceIds.TRIP_NAME_NEXT
            else -> null
        }?.toInt()?.let(stringProvider::getFormatted) ?: ""
}
