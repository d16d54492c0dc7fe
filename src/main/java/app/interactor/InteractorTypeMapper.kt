/*
 * Maps each notification type to the ScreenHistory value that RedirectResolver passes as the
 * screenHistory argument of its flight lookup. Only REBOOKING_INFO yields IRREG. Every other
 * constant, UNKNOWN included, yields ALL_BOUNDS. The class holds no state, so one instance can
 * serve any number of calls.
 */
package app.interactor

import app.flight.bounds.ScreenHistory
import notifications2.NotificationType

class InteractorTypeMapper {

    /**
     * RedirectResolver calls this only after RedirectTypeChecker has classified the type as
     * FLIGHT. Entries here for URL or UNKNOWN types, such as OFFER_URL or LIVE_ACTIVITY, therefore
     * do not affect the lookup on that path, but they must still be listed because the when below
     * has no else branch.
     */
    fun toBounds(notificationType: NotificationType): ScreenHistory {
        // The when is a returned expression with no else, so it must name every NotificationType
        // constant; adding a constant without listing it here stops compilation instead of falling
        // into a default.
        return when (notificationType) {
            // REBOOKING_INFO is the one case that narrows the lookup. For example, a
            // REBOOKING_INFO notification reaches findFlight with screenHistory IRREG, whereas
            // GATE_CHANGE reaches it with ALL_BOUNDS.
            NotificationType.REBOOKING_INFO -> ScreenHistory.IRREG

            // All remaining constants share this branch, so moving a type to IRREG means taking it
            // out of this list and adding it to the branch above. A type listed in both would only
            // ever match the first branch.
            NotificationType.DELAYED_BAGGAGE,
            NotificationType.DELAYED_LUGGAGE,
            NotificationType.DELAYED_LUGGAGE_RUSHED,
            NotificationType.DELAYED_LUGGAGE_RUSHED_WAIT_OPTION,
            NotificationType.DELAYED_LUGGAGE_RUSHED_WAIT_OPTION_INPERSON,
            NotificationType.DELAYED_LUGGAGE_BUS_TRAIN,
            NotificationType.ETD_CHANGE,
            NotificationType.DELAY_AFTER_CKI_CLOSE,
            NotificationType.DELAY_AFTER_CKI_CLOSE_UPDATE,
            NotificationType.DELAY_BEFORE_CKI_CLOSE,
            NotificationType.DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED,
            NotificationType.DELAY_BEFORE_CKI_CLOSE_UPDATE,
            NotificationType.DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED,
            NotificationType.BUS_SERVICE_DELAY_AFTER_CKI,
            NotificationType.BUS_SERVICE_DELAY_DURING_CKI,
            NotificationType.BUS_SERVICE_DELAY_UPDATE_AFTER_CKI,
            NotificationType.BUS_SERVICE_DELAY_UPDATE_DURING_CKI,
            NotificationType.TRAIN_SERVICE_DELAY_AFTER_CKI,
            NotificationType.TRAIN_SERVICE_DELAY_DURING_CKI,
            NotificationType.TRAIN_SERVICE_DELAY_UPDATE_AFTER_CKI,
            NotificationType.TRAIN_SERVICE_DELAY_UPDATE_DURING_CKI,
            NotificationType.CANCELLATION,
            NotificationType.FLIGHT_CANCELLATION,
            NotificationType.BUS_SERVICE_CANCELLATION,
            NotificationType.TRAIN_SERVICE_CANCELLATION,
            NotificationType.CHECKIN_OPEN,
            NotificationType.DELAY_REMOVED,
            NotificationType.BOARDING_OPEN,
            NotificationType.MBP_INFO,
            NotificationType.MBP_INFO_STDBY,
            NotificationType.FLIGHT_NEXT_INFO,
            NotificationType.PAX_WAIT_LISTED,
            NotificationType.FLIGHT_REINSTATEMENT,
            NotificationType.CONNECTION_INFO_AT_RISK,
            NotificationType.CONNECTION_INFO_ACHIEVABLE,
            NotificationType.CONNECTION_INFO_UNACHIEVABLE,
            NotificationType.BAGGAGE_CLAIM,
            NotificationType.FLIGHT_BAGGAGE_DELIVERY,
            NotificationType.FLIGHT_BAGGAGE_DELIVERY2,
            NotificationType.BAGGAGE_DELIVERY_TRAIN_SPECIAL_AIRPORT,
            NotificationType.BAGGAGE_DELIVERY_TRAIN,
            NotificationType.BAGGAGE_DELIVERY_BUS_SPECIAL_AIRPORT,
            NotificationType.BAGGAGE_DELIVERY_BUS,
            NotificationType.BAGGAGE_DELIVERY_STARTED,
            NotificationType.BAGGAGE_DELIVERY_STARTED_INTERMODAL,
            NotificationType.DIGITAL_BAGGAGE_RECEIPT,
            NotificationType.WEB_CKI_INVITE,
            NotificationType.GATE_CHANGE,
            NotificationType.DEPARTURE_GATE_CHANGED,
            NotificationType.LIVE_ACTIVITY,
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
            NotificationType.PERFECT_MOMENT_ANCILLARY_LANNETIX_TEASER_FNT,
            NotificationType.OPR_TRAIN,
            NotificationType.OFFER_NOURL,
            NotificationType.OFFER_URL,
            NotificationType.RECOMMENDATIONS_RESPONSE,
            NotificationType.SEAT_CHANGE,
            NotificationType.UNKNOWN -> ScreenHistory.ALL_BOUNDS
        }
    }

}
