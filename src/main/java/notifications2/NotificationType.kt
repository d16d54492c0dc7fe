/*
 * Lists every notification kind the app tells apart, with UNKNOWN as the catch-all. fromString
 * turns a raw type name into a constant, and hasPayload checks membership in a private list. Only
 * GATE_CHANGE and ETD_CHANGE are in that list, so every other constant reports no payload.
 */
package notifications2

enum class NotificationType {
    GATE_CHANGE,
    /**
     * A separate constant from GATE_CHANGE; only GATE_CHANGE is in the payload list, so this one
     * returns false from hasPayload.
     */
    DEPARTURE_GATE_CHANGED, // Flight gate change
    ETD_CHANGE, // Estimated Time of Departure change
    DELAY_AFTER_CKI_CLOSE,
    DELAY_AFTER_CKI_CLOSE_UPDATE,
    DELAY_BEFORE_CKI_CLOSE,
    DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED,
    DELAY_BEFORE_CKI_CLOSE_UPDATE,
    DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED,
    DELAYED_LUGGAGE,
    DELAYED_LUGGAGE_RUSHED,
    DELAYED_LUGGAGE_RUSHED_WAIT_OPTION,
    DELAYED_LUGGAGE_RUSHED_WAIT_OPTION_INPERSON,
    DELAYED_LUGGAGE_BUS_TRAIN,
    BUS_SERVICE_DELAY_AFTER_CKI,
    BUS_SERVICE_DELAY_DURING_CKI,
    BUS_SERVICE_DELAY_UPDATE_AFTER_CKI,
    BUS_SERVICE_DELAY_UPDATE_DURING_CKI,
    TRAIN_SERVICE_DELAY_AFTER_CKI,
    TRAIN_SERVICE_DELAY_DURING_CKI,
    TRAIN_SERVICE_DELAY_UPDATE_AFTER_CKI,
    TRAIN_SERVICE_DELAY_UPDATE_DURING_CKI,
    CANCELLATION,
    FLIGHT_CANCELLATION,
    BUS_SERVICE_CANCELLATION,
    TRAIN_SERVICE_CANCELLATION,
    CHECKIN_OPEN,
    DELAY_REMOVED,
    BOARDING_OPEN,
    REBOOKING_INFO,
    MBP_INFO,
    MBP_INFO_STDBY,
    FLIGHT_NEXT_INFO,
    PAX_WAIT_LISTED,
    FLIGHT_REINSTATEMENT,
    CONNECTION_INFO_AT_RISK,
    CONNECTION_INFO_ACHIEVABLE,
    CONNECTION_INFO_UNACHIEVABLE,
    BAGGAGE_CLAIM,
    FLIGHT_BAGGAGE_DELIVERY,
    BAGGAGE_DELIVERY_TRAIN_SPECIAL_AIRPORT,
    BAGGAGE_DELIVERY_TRAIN,
    BAGGAGE_DELIVERY_BUS_SPECIAL_AIRPORT,
    BAGGAGE_DELIVERY_BUS,
    BAGGAGE_DELIVERY_STARTED,
    BAGGAGE_DELIVERY_STARTED_INTERMODAL,
    FLIGHT_BAGGAGE_DELIVERY2,
    DIGITAL_BAGGAGE_RECEIPT,
    DELAYED_BAGGAGE,
    OPR_TRAIN,
    WEB_CKI_INVITE,
    OFFER_NOURL,
    OFFER_URL,
    LIVE_ACTIVITY,
    PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE,
    PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION,
    PERFECT_MOMENT_ANCILLARY_FIRST_BAG,
    PERFECT_MOMENT_ANCILLARY_EXTRA_LEGROOM_SEAT_ELS,
    PERFECT_MOMENT_ANCILLARY_PREFERRED_ZONE_SEAT_PZS,
    PERFECT_MOMENT_ANCILLARY_BUSINESS_CLASS_EXTRA_SPACE_SEAT_PAS,
    PERFECT_MOMENT_ANCILLARY_ECONOMY_LEGROOM_SEAT_FLS,
    PERFECT_MOMENT_ANCILLARY_COMPENSAID_CPS,
    PERFECT_MOMENT_ANCILLARY_LOUNGE_PASS_LNP,
    PERFECT_MOMENT_ANCILLARY_LUGGAGE_TRANSPORTATION_TO_AIRPORT_ATR,
    PERFECT_MOMENT_ANCILLARY_ON_BOARD_DELIGHTS_PRO,
    PERFECT_MOMENT_ANCILLARY_LANNETIX_TEASER_FNT,
    RECOMMENDATIONS_RESPONSE,
    SEAT_CHANGE,
    /**
     * Fallback from fromString for null or unmatched names; renaming or removing it breaks that
     * fallback.
     */
    UNKNOWN;

    /**
     * Example: fromString("ETD_CHANGE").hasPayload() is true, while SEAT_CHANGE.hasPayload() is
     * false.
     */
    fun hasPayload(): Boolean {
        return notificationsWithPayload.contains(this)
    }

    companion object {
        /**
         * Never throws for bad input: null gives UNKNOWN, and so does any string that is not an
         * exact constant name.
         */
        fun fromString(value: String?): NotificationType {
            try {
                return if (value != null) {
                    // valueOf is case-sensitive, so "etd_change" or " ETD_CHANGE" throws and ends
                    // as UNKNOWN; renaming a constant changes which incoming strings match.
                    valueOf(value)
                } else {
                    UNKNOWN
                }
            } catch (e: IllegalArgumentException) {
                return UNKNOWN
            }
        }

        /**
         * Read by hasPayload; adding a constant here is the only way to make it report a payload.
         */
        private val notificationsWithPayload: List<NotificationType> = listOf(
            GATE_CHANGE,
            ETD_CHANGE
        )
    }
}
