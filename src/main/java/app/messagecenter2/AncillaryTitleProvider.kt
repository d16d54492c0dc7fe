/*
 * Picks the title resource for a notification type and returns its formatted string. Each
 * perfect-moment ancillary type has its own title, baggage and delayed luggage types share grouped
 * titles, and one ancillary type's title also depends on the description value in ConfigSnapshot.
 * Any type not listed gets the default title.
 */
package app.messagecenter2

import app.config2.ConfigSnapshot
import app.locale2.StringResources
import app.resources3.ResourceIds
import notifications2.NotificationType

class AncillaryTitleProvider(
    private val stringProvider: StringResources,
    private val generalConfig: ConfigSnapshot,
) {

    fun getTitle(type: NotificationType): String {
        val resId = when (type) {
            NotificationType.OFFER_URL -> ResourceIds.offerUrlTitle
            // Digital baggage receipts and delayed baggage share one baggage title.
            NotificationType.DIGITAL_BAGGAGE_RECEIPT,
            NotificationType.DELAYED_BAGGAGE -> ResourceIds.baggageTitle
            NotificationType.PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION -> ResourceIds.advanceSeatReservationTitle
            NotificationType.PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE -> ResourceIds.seldeZaTitle
            NotificationType.PERFECT_MOMENT_ANCILLARY_FIRST_BAG -> ResourceIds.firstBagTitle
            NotificationType.PERFECT_MOMENT_ANCILLARY_EXTRA_LEGROOM_SEAT_ELS -> ResourceIds.extraLegroomSeatTitle
            NotificationType.PERFECT_MOMENT_ANCILLARY_PREFERRED_ZONE_SEAT_PZS -> ResourceIds.preferredZoneSeatTitle
            NotificationType.PERFECT_MOMENT_ANCILLARY_BUSINESS_CLASS_EXTRA_SPACE_SEAT_PAS -> ResourceIds.businessClassSeatTitle
            NotificationType.PERFECT_MOMENT_ANCILLARY_ECONOMY_LEGROOM_SEAT_FLS -> ResourceIds.economyLegroomSeatTitle
            NotificationType.PERFECT_MOMENT_ANCILLARY_COMPENSAID_CPS -> ResourceIds.compensaidTitle
            NotificationType.PERFECT_MOMENT_ANCILLARY_LOUNGE_PASS_LNP -> ResourceIds.loungePassTitle
            NotificationType.PERFECT_MOMENT_ANCILLARY_LUGGAGE_TRANSPORTATION_TO_AIRPORT_ATR -> ResourceIds.luggageTransportationTitle
            // The title varies with the config's description code: four known codes each get their
            // own resource, and any other value gets the generic resource.
            NotificationType.PERFECT_MOMENT_ANCILLARY_ON_BOARD_DELIGHTS_PRO ->
                when (generalConfig.description) {
                    "lh" -> ResourceIds.rensaLixLhTitle
                    "os" -> ResourceIds.rensaLixOsTitle
                    "sn" -> ResourceIds.rensaLixSnTitle
                    "lx" -> ResourceIds.rensaLixLxTitle
                    else -> ResourceIds.rensaLixTitle
                }
            NotificationType.PERFECT_MOMENT_ANCILLARY_LANNETIX_TEASER_FNT -> ResourceIds.lannetixTeaserTitle
            // All five delayed luggage variants share one title.
            NotificationType.DELAYED_LUGGAGE,
            NotificationType.DELAYED_LUGGAGE_BUS_TRAIN,
            NotificationType.DELAYED_LUGGAGE_RUSHED,
            NotificationType.DELAYED_LUGGAGE_RUSHED_WAIT_OPTION,
            NotificationType.DELAYED_LUGGAGE_RUSHED_WAIT_OPTION_INPERSON -> ResourceIds.delayedLuggageTitle
            else -> ResourceIds.defaultTitle
        }
        // The resource is resolved only here, after the branch choice, so every branch goes
        // through the same formatted lookup.
        return stringProvider.getFormatted(resId)
    }
}
