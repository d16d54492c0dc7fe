/*
 * Gives one shared ancillary description string for the perfect-moment ancillary notification
 * types and null for every other NotificationType.
 */
package app.messagecenter2

import app.locale2.StringResources
import app.resources3.ResourceIds
import notifications2.NotificationType

class AncillaryDescriptionProvider(
    private val stringProvider: StringResources,
) {

    fun getDescription(type: NotificationType): String? {
        return when (type) {
            // All twelve listed ancillary types share one formatted resource, so they all show the
            // same text; any type not listed here, including one added to NotificationType later,
            // falls to null, which callers must handle.
            NotificationType.PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE,
            NotificationType.PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION,
            NotificationType.PERFECT_MOMENT_ANCILLARY_FIRST_BAG,
            NotificationType.PERFECT_MOMENT_ANCILLARY_EXTRA_LEGROOM_SEAT_ELS,
            NotificationType.PERFECT_MOMENT_ANCILLARY_PREFERRED_ZONE_SEAT_PZS,
            NotificationType.PERFECT_MOMENT_ANCILLARY_BUSINESS_CLASS_EXTRA_SPACE_SEAT_PAS,
            NotificationType.PERFECT_MOMENT_ANCILLARY_ECONOMY_LEGROOM_SEAT_FLS,
            NotificationType.PERFECT_MOMENT_ANCILLARY_COMPENSAID_CPS,
            NotificationType.PERFECT_MOMENT_ANCILLARY_LOUNGE_PASS_LNP,
            NotificationType.PERFECT_MOMENT_ANCILLARY_LUGGAGE_TRANSPORTATION_TO_AIRPORT_ATR,
            NotificationType.PERFECT_MOMENT_ANCILLARY_ON_BOARD_DELIGHTS_PRO,
            NotificationType.PERFECT_MOMENT_ANCILLARY_LANNETIX_TEASER_FNT -> stringProvider.getFormatted(ResourceIds.ancillaryDescription)
            else -> null
        }
    }
}
