package app.onboard2

import app.availability.Availability

/**
 * Maps onboard menu titles for display
 */
interface CalteVioTitleMapper {

    /**
     * Map onboard menu to display title
     */
    fun mapTitle(calteVio: Availability): String
}
