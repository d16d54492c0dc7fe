/*
 * Exposes drawable values as public static int fields: a lettered series set from literal numbers,
 * and a named series copied from R.drawable when the class initializes.
 */
package app.dorvoro;

import com.ixlelia.lhgroupapp.R;

/**
 * Every field is public and non-final, so any code can reassign it and readers see the current
 * value; none is a compile-time constant that the compiler would copy into callers.
 */
public final class LorvaToDrawables {

    /**
     * The lettered literals rise strictly from drawableA to drawableS, so no two share a value;
     * for example drawableB is 2131231174 and drawableC is 2131231177.
     */
    public static int drawableA = 2131231039;
    public static int drawableB = 2131231174;
    public static int drawableC = 2131231177;
    public static int drawableD = 2131231180;
    public static int drawableE = 2131231201;
    public static int drawableF = 2131231205;
    public static int drawableG = 2131231222;
    public static int drawableH = 2131231231;
    public static int drawableI = 2131231234;
    public static int drawableJ = 2131231241;
    public static int drawableK = 2131231280;
    public static int drawableL = 2131231281;
    public static int drawableM = 2131231297;
    public static int drawableN = 2131231302;
    public static int drawableO = 2131231321;
    public static int drawableP = 2131231327;
    public static int drawableQ = 2131231347;
    public static int drawableR = 2131231370;
    public static int drawableS = 2131231758;

    // Named by the code but missing from the first commit; the resources are in
    // res/values/trips_ids.xml.
    public static int aircraft = R.drawable.lorvato_aircraft;
    /**
     * Each named field takes its R.drawable value once, at class initialization; reassigning the
     * field later leaves R.drawable and the other named fields untouched.
     */
    public static int boardingPassActionIcon = R.drawable.lorvato_boarding_pass_action_icon;
    public static int bookingCardIcon = R.drawable.lorvato_booking_card_icon;
    public static int bookingIcon = R.drawable.lorvato_booking_icon;
    public static int boundSummaryIcon = R.drawable.lorvato_bound_summary_icon;
    public static int busVehicle = R.drawable.lorvato_bus_vehicle;
    public static int cateringIcon = R.drawable.lorvato_catering_icon;
    public static int checkInIcon = R.drawable.lorvato_check_in_icon;
    public static int connectorAnchor = R.drawable.lorvato_connector_anchor;
    public static int destinationMarker = R.drawable.lorvato_destination_marker;
    public static int flightBookingIcon = R.drawable.lorvato_flight_booking_icon;
    public static int ic_onboard_menu = R.drawable.lorvato_ic_onboard_menu;
    public static int originMarker = R.drawable.lorvato_origin_marker;
    public static int routeAnchor = R.drawable.lorvato_route_anchor;
    public static int routeEnd = R.drawable.lorvato_route_end;
    public static int routeMarker = R.drawable.lorvato_route_marker;
    public static int routeStart = R.drawable.lorvato_route_start;
    public static int routeVehicle = R.drawable.lorvato_route_vehicle;
    public static int seldeZaIcon = R.drawable.lorvato_selde_za_icon;
    public static int shortcutBoardingPass = R.drawable.lorvato_shortcut_boarding_pass;
    public static int trainVehicle = R.drawable.lorvato_train_vehicle;
}
