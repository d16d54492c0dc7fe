/*
 * Exposes view ids as public static int fields in three groups: an Upper letter series, a Lower
 * letter series with four extra suffix-0 entries, and named fields copied from R.id when the class
 * initializes. Every field is non-final, so any code can reassign it and readers always get the
 * current value rather than a compiled-in constant.
 */
package app.dorvoro;

import com.ixlelia.lhgroupapp.R;

public final class LorvaToViewIds {

    /**
     * Upper values rise strictly with the letter, from 2131363244 for A to 2131363644 for Z, so
     * none repeat within the series.
     */
    public static int viewIdUpperA = 2131363244;
    public static int viewIdUpperB = 2131363319;
    public static int viewIdUpperC = 2131363320;
    public static int viewIdUpperD = 2131363357;
    public static int viewIdUpperE = 2131363358;
    public static int viewIdUpperF = 2131363452;
    public static int viewIdUpperG = 2131363558;
    public static int viewIdUpperH = 2131363559;
    public static int viewIdUpperI = 2131363560;
    public static int viewIdUpperJ = 2131363605;
    public static int viewIdUpperK = 2131363606;
    public static int viewIdUpperL = 2131363607;
    public static int viewIdUpperM = 2131363630;
    public static int viewIdUpperN = 2131363631;
    public static int viewIdUpperO = 2131363632;
    public static int viewIdUpperP = 2131363633;
    public static int viewIdUpperQ = 2131363634;
    public static int viewIdUpperR = 2131363635;
    public static int viewIdUpperS = 2131363636;
    public static int viewIdUpperT = 2131363637;
    public static int viewIdUpperU = 2131363638;
    public static int viewIdUpperV = 2131363639;
    public static int viewIdUpperW = 2131363640;
    public static int viewIdUpperX = 2131363641;
    public static int viewIdUpperY = 2131363643;
    public static int viewIdUpperZ = 2131363644;
    /**
     * Lower A to Z rise strictly from 2131361858 to 2131363213, and they all fall below the
     * smallest Upper value, 2131363244. E through H are consecutive, from 2131362060 to
     * 2131362063.
     */
    public static int viewIdLowerA = 2131361858;
    /**
     * The suffix-0 entries A0 to D0 run from 2131363645 to 2131363715, above Upper Z at
     * 2131363644, so no literal in the class matches another.
     */
    public static int viewIdLowerA0 = 2131363645;
    public static int viewIdLowerB = 2131361869;
    public static int viewIdLowerB0 = 2131363646;
    public static int viewIdLowerC = 2131362041;
    public static int viewIdLowerC0 = 2131363671;
    public static int viewIdLowerD = 2131362059;
    public static int viewIdLowerD0 = 2131363715;
    public static int viewIdLowerE = 2131362060;
    public static int viewIdLowerF = 2131362061;
    public static int viewIdLowerG = 2131362062;
    public static int viewIdLowerH = 2131362063;
    public static int viewIdLowerI = 2131362077;
    public static int viewIdLowerJ = 2131362098;
    public static int viewIdLowerK = 2131362099;
    public static int viewIdLowerL = 2131362122;
    public static int viewIdLowerM = 2131362174;
    public static int viewIdLowerN = 2131362177;
    public static int viewIdLowerO = 2131362186;
    public static int viewIdLowerP = 2131362197;
    public static int viewIdLowerQ = 2131362208;
    public static int viewIdLowerR = 2131362286;
    public static int viewIdLowerS = 2131362484;
    public static int viewIdLowerT = 2131362518;
    public static int viewIdLowerU = 2131362571;
    public static int viewIdLowerV = 2131362620;
    public static int viewIdLowerW = 2131362629;
    public static int viewIdLowerX = 2131362639;
    public static int viewIdLowerY = 2131363020;
    public static int viewIdLowerZ = 2131363213;

    // Named by the code but missing from the first commit; the resources are in
    // res/values/trips_ids.xml.
    public static int actionAirportInformation = R.id.lorvato_action_airport_information;
    /**
     * Like the other named fields, this takes its R.id value once at class initialization;
     * changing it later does not touch R.id.
     */
    public static int actionSeldeZa = R.id.lorvato_action_selde_za;
    public static int boardingPass = R.id.lorvato_boarding_pass;
    public static int boardingPassDestination = R.id.lorvato_boarding_pass_destination;
    public static int boardingPassFragment = R.id.lorvato_boarding_pass_fragment;
    public static int lorvaToButton = R.id.lorvato_lorva_to_button;
    public static int lorvaToFragment = R.id.lorvato_lorva_to_fragment;
    public static int operatedBy = R.id.lorvato_operated_by;
    public static int primaryActionId = R.id.lorvato_primary_action_id;
    public static int routingItems = R.id.lorvato_routing_items;
    public static int secondaryActionId = R.id.lorvato_secondary_action_id;
}
