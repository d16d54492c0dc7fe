/*
 * Collects integer ids for views. The lettered fields hold source literals, and the named fields
 * after them copy R.id values when the class initializes, in declaration order. No field is final,
 * so none is a compile-time constant: callers read the current value at each use, any code can
 * overwrite one for every later reader, and no field can be a switch case label or annotation
 * argument.
 */
package app.resource;

/**
 * The ids are plain integers, not views; a caller finds the view with findViewById or compares the
 * id with View.getId.
 */
public final class ViewIds
{
    /**
     * Each literal stays correct only while the resource build keeps assigning that same number to
     * the intended id; nothing here checks it.
     */
    public static int viewA = 2131361943;

    public static int viewB = 2131361966;

    public static int viewC = 2131361968;

    public static int viewD = 2131361979;

    public static int viewE = 2131361980;

    public static int viewF = 2131361981;

    public static int viewG = 2131361983;

    public static int viewH = 2131361984;

    public static int viewI = 2131361985;

    public static int viewJ = 2131361989;

    public static int viewK = 2131361994;

    public static int viewL = 2131361995;

    public static int viewM = 2131361996;

    public static int viewN = 2131361998;

    public static int viewO = 2131361999;

    public static int viewP = 2131362000;

    public static int viewQ = 2131362002;

    public static int viewR = 2131362008;

    public static int viewS = 2131362022;

    public static int viewT = 2131362035;

    public static int viewU = 2131362043;

    public static int viewV = 2131362045;

    public static int viewW = 2131362065;

    public static int viewX = 2131362071;

    public static int viewY = 2131362118;

    public static int viewZ = 2131362169;

    /**
     * After viewZ the names go on with a digit suffix, A0 to Z0, then A1 and A2 runs; the suffix
     * only continues the naming run.
     */
    public static int viewA0 = 2131362441;

    public static int viewB0 = 2131362442;

    public static int viewC0 = 2131362443;

    public static int viewD0 = 2131362444;

    public static int viewE0 = 2131362462;

    public static int viewF0 = 2131362463;

    public static int viewG0 = 2131362464;

    public static int viewH0 = 2131362465;

    public static int viewI0 = 2131362466;

    public static int viewJ0 = 2131362467;

    public static int viewK0 = 2131362468;

    public static int viewL0 = 2131362469;

    public static int viewM0 = 2131362470;

    public static int viewN0 = 2131362474;

    public static int viewO0 = 2131362475;

    public static int viewP0 = 2131362476;

    public static int viewQ0 = 2131362477;

    public static int viewR0 = 2131362484;

    public static int viewS0 = 2131362494;

    public static int viewT0 = 2131362589;

    public static int viewU0 = 2131362590;

    public static int viewV0 = 2131362591;

    public static int viewW0 = 2131362606;

    public static int viewX0 = 2131362620;

    public static int viewY0 = 2131363022;

    public static int viewZ0 = 2131363056;

    /**
     * Second suffixed run; its literals rise from viewZ0's 2131363056 to 2131363215 here.
     */
    public static int viewA1 = 2131363215;

    public static int viewB1 = 2131363234;

    public static int viewC1 = 2131363254;

    public static int viewD1 = 2131363255;

    public static int viewE1 = 2131363265;

    public static int viewF1 = 2131363266;

    public static int viewG1 = 2131363267;

    public static int viewH1 = 2131363268;

    public static int viewI1 = 2131363269;

    public static int viewJ1 = 2131363270;

    public static int viewK1 = 2131363271;

    public static int viewL1 = 2131363283;

    public static int viewM1 = 2131363298;

    public static int viewN1 = 2131363342;

    public static int viewO1 = 2131363343;

    public static int viewP1 = 2131363344;

    public static int viewQ1 = 2131363345;

    public static int viewR1 = 2131363346;

    public static int viewS1 = 2131363356;

    public static int viewT1 = 2131363361;

    public static int viewU1 = 2131363362;

    public static int viewV1 = 2131363363;

    public static int viewW1 = 2131363364;

    public static int viewX1 = 2131363365;

    public static int viewY1 = 2131363366;

    public static int viewZ1 = 2131363369;

    /**
     * Third suffixed run, which ends the lower-case names at viewZ2.
     */
    public static int viewA2 = 2131363578;

    public static int viewB2 = 2131363579;

    public static int viewC2 = 2131363580;

    public static int viewD2 = 2131363582;

    public static int viewE2 = 2131363583;

    public static int viewF2 = 2131363589;

    public static int viewG2 = 2131363609;

    public static int viewH2 = 2131363610;

    public static int viewI2 = 2131363611;

    public static int viewJ2 = 2131363612;

    public static int viewK2 = 2131363613;

    public static int viewL2 = 2131363614;

    public static int viewM2 = 2131363615;

    public static int viewN2 = 2131363616;

    public static int viewO2 = 2131363617;

    public static int viewP2 = 2131363618;

    public static int viewQ2 = 2131363619;

    public static int viewR2 = 2131363620;

    public static int viewS2 = 2131363621;

    public static int viewT2 = 2131363622;

    public static int viewU2 = 2131363623;

    public static int viewV2 = 2131363624;

    public static int viewW2 = 2131363625;

    public static int viewX2 = 2131363626;

    public static int viewY2 = 2131363627;

    public static int viewZ2 = 2131363628;

    /**
     * Declaration order is not numeric order: viewUpperA holds 2131362175, far below viewZ2's
     * 2131363628 just above. Look a value up by name, not by position.
     */
    public static int viewUpperA = 2131362175;

    public static int viewUpperB = 2131362187;

    public static int viewUpperC = 2131362201;

    public static int viewUpperD = 2131362249;

    public static int viewUpperE = 2131362253;

    public static int viewUpperF = 2131362254;

    public static int viewUpperG = 2131362260;

    public static int viewUpperH = 2131362271;

    public static int viewUpperI = 2131362284;

    public static int viewUpperJ = 2131362287;

    public static int viewUpperK = 2131362288;

    public static int viewUpperL = 2131362289;

    public static int viewUpperM = 2131362290;

    public static int viewUpperN = 2131362291;

    public static int viewUpperO = 2131362292;

    public static int viewUpperP = 2131362293;

    public static int viewUpperQ = 2131362301;

    public static int viewUpperR = 2131362302;

    public static int viewUpperS = 2131362346;

    public static int viewUpperT = 2131362347;

    public static int viewUpperU = 2131362352;

    public static int viewUpperV = 2131362407;

    public static int viewUpperW = 2131362420;

    public static int viewUpperX = 2131362424;

    public static int viewUpperY = 2131362439;

    public static int viewUpperZ = 2131362440;

    /**
     * Suffixed upper run, continuing after viewUpperZ in the same pattern as the lower-case names.
     */
    public static int viewUpperA0 = 2131363057;

    public static int viewUpperB0 = 2131363058;

    public static int viewUpperC0 = 2131363060;

    public static int viewUpperD0 = 2131363061;

    public static int viewUpperE0 = 2131363062;

    public static int viewUpperF0 = 2131363063;

    public static int viewUpperG0 = 2131363064;

    public static int viewUpperH0 = 2131363068;

    public static int viewUpperI0 = 2131363083;

    public static int viewUpperJ0 = 2131363084;

    public static int viewUpperK0 = 2131363086;

    public static int viewUpperL0 = 2131363087;

    public static int viewUpperM0 = 2131363142;

    public static int viewUpperN0 = 2131363143;

    public static int viewUpperO0 = 2131363151;

    public static int viewUpperP0 = 2131363152;

    public static int viewUpperQ0 = 2131363168;

    public static int viewUpperR0 = 2131363170;

    public static int viewUpperS0 = 2131363189;

    public static int viewUpperT0 = 2131363190;

    public static int viewUpperU0 = 2131363193;

    public static int viewUpperV0 = 2131363195;

    public static int viewUpperW0 = 2131363196;

    public static int viewUpperX0 = 2131363197;

    public static int viewUpperY0 = 2131363198;

    public static int viewUpperZ0 = 2131363200;

    /**
     * Upper A1 run; its literals rise from viewUpperZ0's 2131363200 to 2131363372 here.
     */
    public static int viewUpperA1 = 2131363372;

    public static int viewUpperB1 = 2131363391;

    public static int viewUpperC1 = 2131363392;

    public static int viewUpperD1 = 2131363419;

    public static int viewUpperE1 = 2131363420;

    public static int viewUpperF1 = 2131363421;

    public static int viewUpperG1 = 2131363422;

    public static int viewUpperH1 = 2131363423;

    public static int viewUpperI1 = 2131363424;

    public static int viewUpperJ1 = 2131363425;

    public static int viewUpperK1 = 2131363447;

    public static int viewUpperL1 = 2131363448;

    public static int viewUpperM1 = 2131363454;

    public static int viewUpperN1 = 2131363457;

    public static int viewUpperO1 = 2131363458;

    public static int viewUpperP1 = 2131363459;

    public static int viewUpperQ1 = 2131363460;

    public static int viewUpperR1 = 2131363492;

    public static int viewUpperS1 = 2131363563;

    public static int viewUpperT1 = 2131363566;

    public static int viewUpperU1 = 2131363567;

    public static int viewUpperV1 = 2131363571;

    public static int viewUpperW1 = 2131363573;

    public static int viewUpperX1 = 2131363574;

    public static int viewUpperY1 = 2131363575;

    public static int viewUpperZ1 = 2131363576;

    /**
     * Upper A2 run, the last group of literals in this class.
     */
    public static int viewUpperA2 = 2131363629;

    public static int viewUpperB2 = 2131363648;

    public static int viewUpperC2 = 2131363671;

    /**
     * Last literal; nothing in this class iterates or indexes the fields, so a new one can be
     * added anywhere.
     */
    public static int viewUpperD2 = 2131363696;

    // Named by the code but missing from the first commit; the resources are in
    // res/values/design_ids.xml.
    public static int BACK_NAVIGATION = R.id.ids_back_navigation;
    /**
     * Unlike most named fields, this reads R.id.flightSelect rather than an ids_ entry, so it has
     * the same value as any other use of that R.id name, and renaming that entry changes this
     * field too.
     */
    public static int BOOKING_DESTINATION = R.id.flightSelect;
    public static int L = R.id.ids_l;
    /**
     * MENU_NON_EXPANDABLE_ITEM, MENU_SUB_ITEM and menuExpandableItem further down are three
     * separate ids, so each kind of menu row can be told apart by id.
     */
    public static int MENU_NON_EXPANDABLE_ITEM = R.id.ids_menu_non_expandable_item;
    public static int MENU_SUB_ITEM = R.id.ids_menu_sub_item;
    /**
     * PrimaryActionButtonId, SubtitleId and TitleId are mutable fields like the rest, whatever
     * their capitalised style.
     */
    public static int PrimaryActionButtonId = R.id.ids_primary_action_button_id;
    public static int SubtitleId = R.id.ids_subtitle_id;
    public static int TitleId = R.id.ids_title_id;
    public static int addBookingCheckbox = R.id.ids_add_booking_checkbox;
    public static int addBookingProceedButton = R.id.ids_add_booking_proceed_button;
    public static int airlineDropdown = R.id.ids_airline_dropdown;
    public static int airportAirlineField = R.id.ids_airport_airline_field;
    public static int airportSearchButton = R.id.ids_airport_search_button;
    public static int airportTitle = R.id.ids_airport_title;
    /**
     * The arrival fields from here to arrivalTime mirror the departure fields below one for one;
     * keep both sets in step when adding one.
     */
    public static int arrivalAirportCode = R.id.ids_arrival_airport_code;
    public static int arrivalAirportName = R.id.ids_arrival_airport_name;
    public static int arrivalDate = R.id.ids_arrival_date;
    public static int arrivalFlight = R.id.ids_arrival_flight;
    public static int arrivalStatus = R.id.ids_arrival_status;
    public static int arrivalTime = R.id.ids_arrival_time;
    public static int bookNowButton = R.id.ids_book_now_button;
    /**
     * Reads R.id.dest_calte_vio, outside the ids_ naming used elsewhere, so it follows that
     * resource's name.
     */
    public static int calteVioFragment = R.id.dest_calte_vio;
    public static int closeButton = R.id.ids_close_button;
    /**
     * closeButton and closeButtonTestTag are two different ids, so code matching on one does not
     * match the other.
     */
    public static int closeButtonTestTag = R.id.ids_close_button_test_tag;
    /**
     * Despite its name, dataSyncIconTint holds an R.id value like the other fields here.
     */
    public static int dataSyncIconTint = R.id.ids_data_sync_icon_tint;
    public static int dateOperator = R.id.ids_date_operator;
    public static int departureAirportCode = R.id.ids_departure_airport_code;
    public static int departureAirportName = R.id.ids_departure_airport_name;
    public static int departureDate = R.id.ids_departure_date;
    public static int departureFlight = R.id.ids_departure_flight;
    public static int departureStatus = R.id.ids_departure_status;
    public static int departureTime = R.id.ids_departure_time;
    public static int entryPrimaryButton = R.id.ids_entry_primary_button;
    public static int entrySecondaryButton = R.id.ids_entry_secondary_button;
    public static int errorContainer = R.id.ids_error_container;
    public static int errorText = R.id.ids_error_text;
    /**
     * Reads R.id.fenleRoDestinationFragment, outside the ids_ naming, so renaming that resource
     * changes this field.
     */
    public static int feedbackFenleRoFragment = R.id.fenleRoDestinationFragment;
    public static int flightDuration = R.id.ids_flight_duration;
    public static int flightIcon = R.id.ids_flight_icon;
    public static int flightNumberField = R.id.ids_flight_number_field;
    public static int flightNumberText = R.id.ids_flight_number_text;
    /**
     * The flightProfileInfo fields come in Label and Text pairs for the arrival, departure and
     * middle parts; each of them reads its own R.id entry.
     */
    public static int flightProfileInfoArrivalDateLabel = R.id.ids_flight_profile_info_arrival_date_label;
    public static int flightProfileInfoArrivalDateText = R.id.ids_flight_profile_info_arrival_date_text;
    public static int flightProfileInfoArrivalLabel = R.id.ids_flight_profile_info_arrival_label;
    public static int flightProfileInfoArrivalStatusLabel = R.id.ids_flight_profile_info_arrival_status_label;
    public static int flightProfileInfoArrivalStatusText = R.id.ids_flight_profile_info_arrival_status_text;
    public static int flightProfileInfoArrivalText = R.id.ids_flight_profile_info_arrival_text;
    public static int flightProfileInfoArrivalTimeLabel = R.id.ids_flight_profile_info_arrival_time_label;
    public static int flightProfileInfoArrivalTimeText = R.id.ids_flight_profile_info_arrival_time_text;
    public static int flightProfileInfoDepartureDurationLabel = R.id.ids_flight_profile_info_departure_duration_label;
    public static int flightProfileInfoDepartureDurationText = R.id.ids_flight_profile_info_departure_duration_text;
    public static int flightProfileInfoDepartureLabel = R.id.ids_flight_profile_info_departure_label;
    public static int flightProfileInfoDepartureStatusLabel = R.id.ids_flight_profile_info_departure_status_label;
    public static int flightProfileInfoDepartureStatusText = R.id.ids_flight_profile_info_departure_status_text;
    public static int flightProfileInfoDepartureText = R.id.ids_flight_profile_info_departure_text;
    public static int flightProfileInfoDepartureValueLabel = R.id.ids_flight_profile_info_departure_value_label;
    public static int flightProfileInfoDepartureValueText = R.id.ids_flight_profile_info_departure_value_text;
    public static int flightProfileInfoMiddleStatusLabel = R.id.ids_flight_profile_info_middle_status_label;
    public static int flightProfileInfoMiddleStatusText = R.id.ids_flight_profile_info_middle_status_text;
    public static int flightProfileInfoMiddleText = R.id.ids_flight_profile_info_middle_text;
    public static int flightProfileInfoMiddleTextLabel = R.id.ids_flight_profile_info_middle_text_label;
    public static int flightProfileInfoMiddleTitleText = R.id.ids_flight_profile_info_middle_title_text;
    public static int flightStatusResultList = R.id.ids_flight_status_result_list;
    public static int googleWalletButton = R.id.ids_google_wallet_button;
    public static int helpButtonTestTag = R.id.ids_help_button_test_tag;
    public static int irregButton = R.id.ids_irreg_button;
    public static int lannetixStatusBadge = R.id.ids_lannetix_status_badge;
    public static int loadingAnimation = R.id.ids_loading_animation;
    public static int manageBookingButton = R.id.ids_manage_booking_button;
    public static int menuExpandableItem = R.id.ids_menu_expandable_item;
    public static int menuHeaderItem = R.id.ids_menu_header_item;
    public static int middleStatus = R.id.ids_middle_status;
    /**
     * norriNo and norriNoCompact are separate ids, so the two variants can be found independently.
     */
    public static int norriNo = R.id.ids_norri_no;
    public static int norriNoCompact = R.id.ids_norri_no_compact;
    public static int operatedByText = R.id.ids_operated_by_text;
    public static int originPicker = R.id.ids_origin_picker;
    /**
     * origins_picker_bottom_sheet and origins_picker_item are two ids next to originPicker above;
     * the snake-case style has no effect in code.
     */
    public static int origins_picker_bottom_sheet = R.id.ids_origins_picker_bottom_sheet;
    public static int origins_picker_item = R.id.ids_origins_picker_item;
    public static int passengerSelectionConfirmButton = R.id.ids_passenger_selection_confirm_button;
    public static int placeholderButton = R.id.ids_placeholder_button;
    public static int placeholderSubtitle = R.id.ids_placeholder_subtitle;
    public static int placeholderTitle = R.id.ids_placeholder_title;
    public static int searchButton = R.id.ids_search_button;
    public static int secondary_button = R.id.ids_secondary_button;
    /**
     * The segmented control has exactly five item ids here; a sixth item would need its own
     * resource and field.
     */
    public static int segmentedControlItem1 = R.id.ids_segmented_control_item1;
    public static int segmentedControlItem2 = R.id.ids_segmented_control_item2;
    public static int segmentedControlItem3 = R.id.ids_segmented_control_item3;
    public static int segmentedControlItem4 = R.id.ids_segmented_control_item4;
    public static int segmentedControlItem5 = R.id.ids_segmented_control_item5;
    public static int sendFeedbackButton = R.id.ids_send_feedback_button;
    public static int serviceCardImage = R.id.ids_service_card_image;
    public static int serviceCenterBox = R.id.ids_service_center_box;
    public static int singleResultCard = R.id.ids_single_result_card;
    public static int singleResultListView = R.id.ids_single_result_list_view;
    /**
     * The two slider thumbs have separate ids, so each end can be addressed on its own.
     */
    public static int sliderEndThumb = R.id.ids_slider_end_thumb;
    public static int sliderStartThumb = R.id.ids_slider_start_thumb;
    /**
     * star, starsRow and the three starIcon fields are five different ids; the icon ids match the
     * empty, error and filled looks by name only.
     */
    public static int star = R.id.ids_star;
    public static int starIconEmpty = R.id.ids_star_icon_empty;
    public static int starIconError = R.id.ids_star_icon_error;
    public static int starIconFilled = R.id.ids_star_icon_filled;
    public static int starsRow = R.id.ids_stars_row;
    public static int textNotificationTopBanner = R.id.ids_text_notification_top_banner;
    public static int toolbarDataSync = R.id.ids_toolbar_data_sync;
    public static int topBanner = R.id.ids_top_banner;
    /**
     * versionCode holds an R.id value like its neighbours; it is not a number read from the build.
     */
    public static int versionCode = R.id.ids_version_code;
}
