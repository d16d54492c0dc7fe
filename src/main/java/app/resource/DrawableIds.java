/*
 * Collects integer ids for drawables. The lettered fields hold integer literals written into the
 * source, while the named fields after them copy R.drawable ids when the class initializes, in
 * declaration order. No field is final: callers read the current value at each use, any code can
 * overwrite a value for every later reader, and no field is a compile-time constant usable as a
 * switch case label or annotation argument.
 */
package app.resource;

/**
 * Every member is a field and there are no methods; resolve an id with a lookup such as
 * ContextCompat.getDrawable or, in Compose, painterResource.
 */
public final class DrawableIds
{
    /**
     * Each literal is fixed in the source and stays correct only while the resource build keeps
     * assigning that same number to the intended drawable; nothing here checks it.
     */
    public static int drawableA = 2131230875;

    public static int drawableB = 2131230876;

    public static int drawableC = 2131230897;

    public static int drawableD = 2131230905;

    public static int drawableE = 2131230939;

    public static int drawableF = 2131230940;

    public static int drawableG = 2131230941;

    public static int drawableH = 2131230942;

    public static int drawableI = 2131230943;

    public static int drawableJ = 2131231001;

    public static int drawableK = 2131231069;

    public static int drawableL = 2131231077;

    public static int drawableM = 2131231159;

    public static int drawableN = 2131231166;

    public static int drawableO = 2131231176;

    public static int drawableP = 2131231178;

    public static int drawableQ = 2131231179;

    public static int drawableR = 2131231181;

    public static int drawableS = 2131231184;

    public static int drawableT = 2131231186;

    public static int drawableU = 2131231187;

    public static int drawableV = 2131231188;

    public static int drawableW = 2131231191;

    public static int drawableX = 2131231192;

    public static int drawableY = 2131231195;

    public static int drawableZ = 2131231196;

    /**
     * After drawableZ the names go on with a digit suffix, A0 to Z0, then A1 to Z1; the suffix
     * only continues the naming run.
     */
    public static int drawableA0 = 2131231243;

    public static int drawableB0 = 2131231244;

    public static int drawableC0 = 2131231246;

    public static int drawableD0 = 2131231249;

    public static int drawableE0 = 2131231250;

    public static int drawableF0 = 2131231251;

    public static int drawableG0 = 2131231252;

    public static int drawableH0 = 2131231253;

    public static int drawableI0 = 2131231254;

    public static int drawableJ0 = 2131231255;

    public static int drawableK0 = 2131231256;

    public static int drawableL0 = 2131231259;

    public static int drawableM0 = 2131231260;

    public static int drawableN0 = 2131231261;

    public static int drawableO0 = 2131231262;

    public static int drawableP0 = 2131231263;

    public static int drawableQ0 = 2131231264;

    public static int drawableR0 = 2131231265;

    public static int drawableS0 = 2131231268;

    public static int drawableT0 = 2131231269;

    public static int drawableU0 = 2131231270;

    public static int drawableV0 = 2131231271;

    public static int drawableW0 = 2131231272;

    public static int drawableX0 = 2131231274;

    public static int drawableY0 = 2131231275;

    public static int drawableZ0 = 2131231276;

    /**
     * Second suffixed run; its literals continue upward from drawableZ0's 2131231276 to 2131231329
     * here.
     */
    public static int drawableA1 = 2131231329;

    public static int drawableB1 = 2131231330;

    public static int drawableC1 = 2131231331;

    public static int drawableD1 = 2131231332;

    public static int drawableE1 = 2131231334;

    public static int drawableF1 = 2131231336;

    public static int drawableG1 = 2131231337;

    public static int drawableH1 = 2131231342;

    public static int drawableI1 = 2131231344;

    public static int drawableJ1 = 2131231345;

    public static int drawableK1 = 2131231346;

    public static int drawableL1 = 2131231351;

    public static int drawableM1 = 2131231352;

    public static int drawableN1 = 2131231353;

    public static int drawableO1 = 2131231354;

    public static int drawableP1 = 2131231355;

    public static int drawableQ1 = 2131231358;

    public static int drawableR1 = 2131231359;

    public static int drawableS1 = 2131231360;

    public static int drawableT1 = 2131231362;

    public static int drawableU1 = 2131231363;

    public static int drawableV1 = 2131231364;

    public static int drawableW1 = 2131231365;

    public static int drawableX1 = 2131231368;

    public static int drawableY1 = 2131231369;

    public static int drawableZ1 = 2131231371;

    /**
     * Declaration order is not numeric order: drawableUpperA holds 2131231197, just above
     * drawableZ's 2131231196, yet drawableA0 to drawableZ1 above it hold larger values such as
     * 2131231243. Look a value up by name, not by position.
     */
    public static int drawableUpperA = 2131231197;

    public static int drawableUpperB = 2131231198;

    public static int drawableUpperC = 2131231199;

    public static int drawableUpperD = 2131231200;

    public static int drawableUpperE = 2131231204;

    public static int drawableUpperF = 2131231206;

    public static int drawableUpperG = 2131231207;

    public static int drawableUpperH = 2131231215;

    public static int drawableUpperI = 2131231216;

    public static int drawableUpperJ = 2131231217;

    public static int drawableUpperK = 2131231218;

    public static int drawableUpperL = 2131231219;

    public static int drawableUpperM = 2131231220;

    public static int drawableUpperN = 2131231221;

    public static int drawableUpperO = 2131231223;

    public static int drawableUpperP = 2131231226;

    public static int drawableUpperQ = 2131231227;

    public static int drawableUpperR = 2131231228;

    public static int drawableUpperS = 2131231229;

    public static int drawableUpperT = 2131231230;

    public static int drawableUpperU = 2131231232;

    public static int drawableUpperV = 2131231235;

    public static int drawableUpperW = 2131231236;

    public static int drawableUpperX = 2131231237;

    public static int drawableUpperY = 2131231240;

    public static int drawableUpperZ = 2131231242;

    /**
     * Suffixed upper run; like the lower-case runs, it picks up again with A0 after UpperZ.
     */
    public static int drawableUpperA0 = 2131231277;

    public static int drawableUpperB0 = 2131231278;

    public static int drawableUpperC0 = 2131231282;

    public static int drawableUpperD0 = 2131231285;

    public static int drawableUpperE0 = 2131231287;

    public static int drawableUpperF0 = 2131231290;

    public static int drawableUpperG0 = 2131231291;

    public static int drawableUpperH0 = 2131231293;

    public static int drawableUpperI0 = 2131231294;

    public static int drawableUpperJ0 = 2131231295;

    public static int drawableUpperK0 = 2131231296;

    public static int drawableUpperL0 = 2131231301;

    public static int drawableUpperM0 = 2131231304;

    public static int drawableUpperN0 = 2131231305;

    public static int drawableUpperO0 = 2131231306;

    public static int drawableUpperP0 = 2131231307;

    public static int drawableUpperQ0 = 2131231309;

    public static int drawableUpperR0 = 2131231314;

    public static int drawableUpperS0 = 2131231315;

    public static int drawableUpperT0 = 2131231316;

    public static int drawableUpperU0 = 2131231317;

    public static int drawableUpperV0 = 2131231319;

    public static int drawableUpperW0 = 2131231320;

    public static int drawableUpperX0 = 2131231322;

    public static int drawableUpperY0 = 2131231326;

    public static int drawableUpperZ0 = 2131231328;

    /**
     * Third upper run, A1 onwards; its literals rise from drawableUpperZ0's 2131231328 to
     * 2131231372 here.
     */
    public static int drawableUpperA1 = 2131231372;

    public static int drawableUpperB1 = 2131231374;

    public static int drawableUpperC1 = 2131231375;

    public static int drawableUpperD1 = 2131231377;

    public static int drawableUpperE1 = 2131231378;

    public static int drawableUpperF1 = 2131231380;

    public static int drawableUpperG1 = 2131231388;

    /**
     * The values jump from 2131231388 in drawableUpperG1 to 2131231598 here; no code in this class
     * depends on gaps between literals.
     */
    public static int drawableUpperH1 = 2131231598;

    public static int drawableUpperI1 = 2131231599;

    public static int drawableUpperJ1 = 2131231600;

    public static int drawableUpperK1 = 2131231601;

    public static int drawableUpperL1 = 2131231602;

    public static int drawableUpperM1 = 2131231603;

    public static int drawableUpperN1 = 2131231604;

    public static int drawableUpperO1 = 2131231605;

    public static int drawableUpperP1 = 2131231762;

    public static int drawableUpperQ1 = 2131231763;

    public static int drawableUpperR1 = 2131231776;

    public static int drawableUpperS1 = 2131231847;

    public static int drawableUpperT1 = 2131231848;

    public static int drawableUpperU1 = 2131231861;

    /**
     * Last literal; nothing in this class iterates or indexes the fields, so a new one can be
     * added anywhere.
     */
    public static int drawableUpperV1 = 2131231862;

    // Named by the code but missing from the first commit; the resources are in
    // res/values/design_ids.xml.
    public static int AIRCRAFT = R.drawable.ids_aircraft;
    /**
     * BUS and the bus field further down differ only in case; Java keeps them as two fields, and
     * they read two different resources, ids_bus here and ids_bus_968 for bus.
     */
    public static int BUS = R.drawable.ids_bus;
    /**
     * ICON_AIRCRAFT, AIRCRAFT, aircraftIcon and ic_aircraft each read a different R.drawable
     * entry, so replacing one aircraft image leaves the other three unchanged.
     */
    public static int ICON_AIRCRAFT = R.drawable.ids_icon_aircraft;
    public static int ICON_BUS = R.drawable.ids_icon_bus;
    public static int ICON_TRAIN = R.drawable.ids_icon_train;
    public static int JOURNEY_STATUS = R.drawable.ids_journey_status;
    /**
     * Holds an R.drawable id like every field here, so it is passed where a drawable id is
     * expected, whatever its name suggests.
     */
    public static int Lry_PermissionDialogOpenSettingsMessage = R.drawable.ids_lry_permission_dialog_open_settings_message;
    public static int NO_AIRPORT_INFORMATION = R.drawable.ids_no_airport_information;
    /**
     * TRAIN reads ids_train, while the lower-case train field reads ids_train_417 and trainIcon
     * and ICON_TRAIN read two more entries.
     */
    public static int TRAIN = R.drawable.ids_train;
    public static int TRIP_ASSISTANT_MAP_INFO = R.drawable.ids_trip_assistant_map_info;
    public static int TRIP_ASSISTANT_SECURITY_INFO = R.drawable.ids_trip_assistant_security_info;
    public static int accessible = R.drawable.ids_accessible;
    public static int actionCardIcon = R.drawable.ids_action_card_icon;
    public static int actionIcon = R.drawable.ids_action_icon;
    public static int advertisingEntryImage = R.drawable.ids_advertising_entry_image;
    public static int advertisingHeader = R.drawable.ids_advertising_header;
    public static int aircraftIcon = R.drawable.ids_aircraft_icon;
    public static int aircraftOffer = R.drawable.ids_aircraft_offer;
    public static int airline_yy = R.drawable.ids_airline_yy;
    public static int airportInformationIcon = R.drawable.ids_airport_information_icon;
    public static int airside = R.drawable.ids_airside;
    public static int alcoholicBeverages = R.drawable.ids_alcoholic_beverages;
    public static int arrivalIcon = R.drawable.ids_arrival_icon;
    public static int arrow = R.drawable.ids_arrow;
    public static int arrowIcon = R.drawable.ids_arrow_icon;
    public static int arrowRight = R.drawable.ids_arrow_right;
    public static int backIcon = R.drawable.ids_back_icon;
    /**
     * The five benefitIcon fields are separate resources; they share nothing but the name prefix.
     */
    public static int benefitIconCommonExtra = R.drawable.ids_benefit_icon_common_extra;
    public static int benefitIconCommonMain = R.drawable.ids_benefit_icon_common_main;
    public static int benefitIconSenExtra = R.drawable.ids_benefit_icon_sen_extra;
    public static int benefitIconSenMore = R.drawable.ids_benefit_icon_sen_more;
    public static int benefitIconStatus = R.drawable.ids_benefit_icon_status;
    public static int bistro = R.drawable.ids_bistro;
    public static int bookingFastLaneImage = R.drawable.ids_booking_fast_lane_image;
    public static int boundIcon = R.drawable.ids_bound_icon;
    public static int brineNorIllustration = R.drawable.ids_brine_nor_illustration;
    public static int bus = R.drawable.ids_bus_968;
    public static int busIcon = R.drawable.ids_bus_icon;
    public static int callIcon = R.drawable.ids_call_icon;
    public static int chatAssistantIcon = R.drawable.ids_chat_assistant_icon;
    public static int checkInOffer = R.drawable.ids_check_in_offer;
    /**
     * The four checkbox fields are independent ids for checked, default, disabled and error;
     * nothing in this class picks one by state, so the caller decides which to show.
     */
    public static int checkboxChecked = R.drawable.ids_checkbox_checked;
    public static int checkboxDefault = R.drawable.ids_checkbox_default;
    public static int checkboxDisabled = R.drawable.ids_checkbox_disabled;
    public static int checkboxError = R.drawable.ids_checkbox_error;
    public static int checkmark = R.drawable.ids_checkmark;
    public static int chevron = R.drawable.ids_chevron;
    public static int chevronForward = R.drawable.ids_chevron_forward;
    public static int chevronIcon = R.drawable.ids_chevron_icon;
    /**
     * closeIcon, icClose and ic_close read three distinct resources: ids_close_icon, ids_ic_close
     * and ids_ic_close_487.
     */
    public static int closeIcon = R.drawable.ids_close_icon;
    public static int collapseIcon = R.drawable.ids_collapse_icon;
    public static int copyIcon = R.drawable.ids_copy_icon;
    public static int dataSyncDone = R.drawable.ids_data_sync_done;
    public static int dataSyncPending = R.drawable.ids_data_sync_pending;
    public static int defaultLinkIcon = R.drawable.ids_default_link_icon;
    public static int departureIcon = R.drawable.ids_departure_icon;
    /**
     * dialogTitle is a drawable id here, not a string, so it is passed to a drawable lookup.
     */
    public static int dialogTitle = R.drawable.ids_dialog_title;
    public static int dividerIcon = R.drawable.ids_divider_icon;
    public static int editIcon = R.drawable.ids_edit_icon;
    /**
     * Three edit-text backgrounds, for default, empty and error, are kept as separate resources so
     * each can change alone.
     */
    public static int editTextDefaultBackground = R.drawable.ids_edit_text_default_background;
    public static int editTextEmptyBackground = R.drawable.ids_edit_text_empty_background;
    public static int editTextErrorBackground = R.drawable.ids_edit_text_error_background;
    public static int errorIcon = R.drawable.ids_error_icon;
    public static int expand_arrow = R.drawable.ids_expand_arrow;
    public static int facilityFallback = R.drawable.ids_facility_fallback;
    public static int fax = R.drawable.ids_fax;
    public static int flightIcon = R.drawable.ids_flight_icon;
    public static int foodSelection = R.drawable.ids_food_selection;
    public static int hotAndColdBeverages = R.drawable.ids_hot_and_cold_beverages;
    public static int icClose = R.drawable.ids_ic_close;
    public static int ic_add_with_circle = R.drawable.ids_ic_add_with_circle;
    public static int ic_aircraft = R.drawable.ids_ic_aircraft;
    public static int ic_assistive_text_error = R.drawable.ids_ic_assistive_text_error;
    public static int ic_assistive_text_success = R.drawable.ids_ic_assistive_text_success;
    public static int ic_bus = R.drawable.ids_ic_bus;
    public static int ic_close = R.drawable.ids_ic_close_487;
    public static int ic_discount_voucher = R.drawable.ids_ic_discount_voucher;
    public static int ic_feedback = R.drawable.ids_ic_feedback;
    public static int ic_route_arrow = R.drawable.ids_ic_route_arrow;
    public static int ic_secondary_link = R.drawable.ids_ic_secondary_link;
    public static int ic_train = R.drawable.ids_ic_train;
    public static int iconAirplaneOutbound = R.drawable.ids_icon_airplane_outbound;
    public static int iconAlert = R.drawable.ids_icon_alert;
    public static int iconArrowsSwap = R.drawable.ids_icon_arrows_swap;
    public static int iconBaggage = R.drawable.ids_icon_baggage;
    public static int iconBoardingPasses = R.drawable.ids_icon_boarding_passes;
    public static int iconDefault = R.drawable.ids_icon_default;
    /**
     * The three eligibility icons are distinct entries; none falls back to another in this class.
     */
    public static int iconEligibilityNone = R.drawable.ids_icon_eligibility_none;
    public static int iconEligibilityRebooking = R.drawable.ids_icon_eligibility_rebooking;
    public static int iconEligibilityRefund = R.drawable.ids_icon_eligibility_refund;
    public static int iconError = R.drawable.ids_icon_error;
    public static int iconFeedback = R.drawable.ids_icon_feedback;
    public static int iconFlightIrreg = R.drawable.ids_icon_flight_irreg;
    public static int iconFlightMonitor = R.drawable.ids_icon_flight_monitor;
    public static int iconInfo = R.drawable.ids_icon_info;
    public static int iconMileageAccrual = R.drawable.ids_icon_mileage_accrual;
    public static int iconProductManagement = R.drawable.ids_icon_product_management;
    public static int iconStandard = R.drawable.ids_icon_standard;
    public static int iconWarning = R.drawable.ids_icon_warning;
    public static int iconWheelchair = R.drawable.ids_icon_wheelchair;
    public static int icon_dropdown = R.drawable.ids_icon_dropdown;
    public static int img_default_airline = R.drawable.ids_img_default_airline;
    public static int img_help_center_warning = R.drawable.ids_img_help_center_warning;
    public static int infoIcon = R.drawable.ids_info_icon;
    public static int infoOffer = R.drawable.ids_info_offer;
    public static int ixbeRioIcon = R.drawable.ids_ixbe_rio_icon;
    public static int lannetix = R.drawable.ids_lannetix;
    public static int lantaDorIcon = R.drawable.ids_lanta_dor_icon;
    public static int linkIcon = R.drawable.ids_link_icon;
    public static int liveChatIcon = R.drawable.ids_live_chat_icon;
    public static int lockers = R.drawable.ids_lockers;
    public static int loginEntryLogo = R.drawable.ids_login_entry_logo;
    /**
     * Each of the five logo fields reads its own resource; the two-letter suffix is part of the
     * resource name and nothing here interprets it.
     */
    public static int logoAz = R.drawable.ids_logo_az;
    public static int logoLh = R.drawable.ids_logo_lh;
    public static int logoLx = R.drawable.ids_logo_lx;
    public static int logoOs = R.drawable.ids_logo_os;
    public static int logoSn = R.drawable.ids_logo_sn;
    public static int loungeOffer = R.drawable.ids_lounge_offer;
    public static int magazine = R.drawable.ids_magazine;
    public static int menuItemArrow = R.drawable.ids_menu_item_arrow;
    public static int menuItemTrailingIcon = R.drawable.ids_menu_item_trailing_icon;
    public static int messageCenterEmptyImage = R.drawable.ids_message_center_empty_image;
    public static int newspaper = R.drawable.ids_newspaper;
    public static int noInternetIcon = R.drawable.ids_no_internet_icon;
    public static int originPickerArrow = R.drawable.ids_origin_picker_arrow;
    public static int popoverIcon = R.drawable.ids_popover_icon;
    public static int portalThreeOffer = R.drawable.ids_portal_three_offer;
    public static int printer = R.drawable.ids_printer;
    public static int returnRowUp = R.drawable.ids_return_row_up;
    public static int selfServiceIcon = R.drawable.ids_self_service_icon;
    public static int showers = R.drawable.ids_showers;
    public static int simpleCardIcon = R.drawable.ids_simple_card_icon;
    public static int sleepingArea = R.drawable.ids_sleeping_area;
    public static int smokingRoom = R.drawable.ids_smoking_room;
    public static int snacks = R.drawable.ids_snacks;
    public static int spacerIcon = R.drawable.ids_spacer_icon;
    /**
     * starEmpty, starError and starFilled are three independent drawables, one for each star look.
     */
    public static int starEmpty = R.drawable.ids_star_empty;
    public static int starError = R.drawable.ids_star_error;
    public static int starFilled = R.drawable.ids_star_filled;
    public static int statusForADayHeader = R.drawable.ids_status_for_a_day_header;
    public static int statusForADaySenHeader = R.drawable.ids_status_for_a_day_sen_header;
    public static int successIcon = R.drawable.ids_success_icon;
    public static int syncFailed = R.drawable.ids_sync_failed;
    public static int syncStatus = R.drawable.ids_sync_status;
    /**
     * tabActive and tabInactive are two resources; switching a tab's look means swapping the id,
     * since neither derives from the other.
     */
    public static int tabActive = R.drawable.ids_tab_active;
    public static int tabInactive = R.drawable.ids_tab_inactive;
    public static int telephone = R.drawable.ids_telephone;
    public static int terms_icon = R.drawable.ids_terms_icon;
    public static int timeSeparatorIcon = R.drawable.ids_time_separator_icon;
    public static int titledMenuItemIcon = R.drawable.ids_titled_menu_item_icon;
    public static int toilet = R.drawable.ids_toilet;
    public static int toolbarBrandingImage = R.drawable.ids_toolbar_branding_image;
    public static int toolbar_indicator = R.drawable.ids_toolbar_indicator;
    /**
     * This lower-case train reads ids_train_417, a different resource from TRAIN's ids_train.
     */
    public static int train = R.drawable.ids_train_417;
    public static int trainIcon = R.drawable.ids_train_icon;
    public static int tv = R.drawable.ids_tv;
    public static int wardrobes = R.drawable.ids_wardrobes;
    public static int warningIcon = R.drawable.ids_warning_icon;
    public static int wifi = R.drawable.ids_wifi;
    /**
     * Static initializers run in declaration order, which matters only if a later initializer
     * reads an earlier field of this class.
     */
    public static int workingArea = R.drawable.ids_working_area;
}
