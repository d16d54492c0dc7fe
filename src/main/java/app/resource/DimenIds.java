/*
 * Collects integer ids for dimension lookups. The lettered fields hold integer literals written
 * into the source, while the named fields after them copy R.dimen ids when the class initializes,
 * in declaration order. No field is final, so none is a compile-time constant: callers read the
 * current value at each use, any code can overwrite a value for every later reader, and no field
 * can serve as a switch case label or an annotation argument.
 */
package app.resource;

/**
 * Every member is a field and there are no methods; resolve an id with a Resources call such as
 * getDimensionPixelSize, which rounds to whole pixels, or getDimension, which keeps the float.
 */
public final class DimenIds
{
    /**
     * The literal block starts here. Each literal is fixed in the source and stays correct only
     * while the resource build keeps assigning that same number to the intended resource; nothing
     * in this class checks that.
     */
    public static int dimenA = 2131165266;

    public static int dimenB = 2131165270;

    public static int dimenC = 2131165271;

    public static int dimenD = 2131165274;

    public static int dimenE = 2131165275;

    public static int dimenF = 2131165276;

    public static int dimenG = 2131165277;

    public static int dimenH = 2131165283;

    public static int dimenI = 2131165284;

    public static int dimenJ = 2131165286;

    public static int dimenK = 2131165287;

    public static int dimenL = 2131165292;

    public static int dimenM = 2131165294;

    public static int dimenN = 2131165295;

    public static int dimenO = 2131165300;

    public static int dimenP = 2131165301;

    public static int dimenQ = 2131165306;

    public static int dimenR = 2131165313;

    public static int dimenS = 2131165321;

    public static int dimenT = 2131165322;

    public static int dimenU = 2131165323;

    public static int dimenV = 2131165388;

    public static int dimenW = 2131165390;

    public static int dimenX = 2131165427;

    public static int dimenY = 2131165431;

    public static int dimenZ = 2131165433;

    /**
     * After dimenZ the names go on with a digit suffix, A0 to Z0; the suffix only continues the
     * naming run, and no code here reads it.
     */
    public static int dimenA0 = 2131166274;

    public static int dimenB0 = 2131166285;

    public static int dimenC0 = 2131166286;

    public static int dimenD0 = 2131166287;

    public static int dimenE0 = 2131166289;

    public static int dimenF0 = 2131166290;

    public static int dimenG0 = 2131166292;

    public static int dimenH0 = 2131166295;

    public static int dimenI0 = 2131166298;

    public static int dimenJ0 = 2131166299;

    public static int dimenK0 = 2131166300;

    public static int dimenL0 = 2131166305;

    public static int dimenM0 = 2131166306;

    public static int dimenN0 = 2131166307;

    public static int dimenO0 = 2131166308;

    public static int dimenP0 = 2131166309;

    public static int dimenQ0 = 2131166310;

    public static int dimenR0 = 2131166311;

    public static int dimenS0 = 2131166312;

    public static int dimenT0 = 2131166313;

    public static int dimenU0 = 2131166314;

    public static int dimenV0 = 2131166315;

    public static int dimenW0 = 2131166333;

    public static int dimenX0 = 2131166342;

    public static int dimenY0 = 2131166347;

    public static int dimenZ0 = 2131166350;

    /**
     * Declaration order is not numeric order: dimenUpperA holds 2131165437, below every value from
     * dimenA0 to dimenZ0 above it (dimenA0 is 2131166274). Look a value up by name, not by
     * position.
     */
    public static int dimenUpperA = 2131165437;

    public static int dimenUpperB = 2131165443;

    public static int dimenUpperC = 2131165459;

    public static int dimenUpperD = 2131165461;

    public static int dimenUpperE = 2131165462;

    public static int dimenUpperF = 2131165464;

    public static int dimenUpperG = 2131165467;

    public static int dimenUpperH = 2131165472;

    public static int dimenUpperI = 2131165478;

    public static int dimenUpperJ = 2131165479;

    public static int dimenUpperK = 2131165480;

    public static int dimenUpperL = 2131165488;

    public static int dimenUpperM = 2131165490;

    public static int dimenUpperN = 2131165491;

    public static int dimenUpperO = 2131165492;

    /**
     * The run jumps from 2131165492 in dimenUpperO to 2131165886 here; no code in this class
     * depends on gaps or adjacency between literals.
     */
    public static int dimenUpperP = 2131165886;

    public static int dimenUpperQ = 2131166043;

    public static int dimenUpperR = 2131166044;

    public static int dimenUpperS = 2131166049;

    public static int dimenUpperT = 2131166249;

    public static int dimenUpperU = 2131166265;

    public static int dimenUpperV = 2131166266;

    public static int dimenUpperW = 2131166267;

    public static int dimenUpperX = 2131166268;

    public static int dimenUpperY = 2131166269;

    public static int dimenUpperZ = 2131166270;

    /**
     * The upper names also take a digit suffix after Z, as in the lower-case run.
     */
    public static int dimenUpperA0 = 2131166355;

    public static int dimenUpperB0 = 2131166356;

    public static int dimenUpperC0 = 2131166368;

    public static int dimenUpperD0 = 2131166371;

    public static int dimenUpperE0 = 2131166373;

    public static int dimenUpperF0 = 2131166378;

    public static int dimenUpperG0 = 2131166379;

    public static int dimenUpperH0 = 2131166381;

    public static int dimenUpperI0 = 2131166382;

    public static int dimenUpperJ0 = 2131166386;

    /**
     * Last literal; nothing in this class iterates or indexes the fields, so a new one can be
     * added anywhere.
     */
    public static int dimenUpperK0 = 2131166389;

    // Named by the code but missing from the first commit; the resources are in
    // res/values/design_ids.xml.
    public static int L_horizontal = R.dimen.ids_l_horizontal;
    /**
     * As with L_horizontal above, this reads R.dimen, which resolves to app.resource.R because the
     * file lives in that package and imports no other R; the copied value comes from the build
     * that compiled this class.
     */
    public static int L_vertical = R.dimen.ids_l_vertical;
    public static int M = R.dimen.ids_m;
    public static int S = R.dimen.ids_s;
    /**
     * Uppercase names like this are mutable fields like the rest, not constants, whatever their
     * naming style.
     */
    public static int STRIKE_THROUGH_HEIGHT = R.dimen.ids_strike_through_height;
    public static int airportInfoTopPadding = R.dimen.ids_airport_info_top_padding;
    public static int anchorSize = R.dimen.ids_anchor_size;
    public static int animationTopPadding = R.dimen.ids_animation_top_padding;
    public static int assistive_text_icon_spacing = R.dimen.ids_assistive_text_icon_spacing;
    /**
     * backgroundBorderWidth and backgroundCornerRadius read separate entries, and
     * roundedBackgroundCornerRadius further down is a third, so each corner value can change on
     * its own.
     */
    public static int backgroundBorderWidth = R.dimen.ids_background_border_width;
    public static int backgroundCornerRadius = R.dimen.ids_background_corner_radius;
    public static int badgeHorizontalPadding = R.dimen.ids_badge_horizontal_padding;
    public static int badgeVerticalPaddingMedium = R.dimen.ids_badge_vertical_padding_medium;
    public static int badgeVerticalPaddingSmall = R.dimen.ids_badge_vertical_padding_small;
    public static int bannerPaddingBottom = R.dimen.ids_banner_padding_bottom;
    public static int bannerPaddingTop = R.dimen.ids_banner_padding_top;
    public static int bottomPadding = R.dimen.ids_bottom_padding;
    public static int bottomSpacing = R.dimen.ids_bottom_spacing;
    public static int bound_card_corner_radius = R.dimen.ids_bound_card_corner_radius;
    public static int bound_card_spacing = R.dimen.ids_bound_card_spacing;
    public static int brasaRenHeight = R.dimen.ids_brasa_ren_height;
    public static int bulletPadding = R.dimen.ids_bullet_padding;
    public static int buttonBottomPadding = R.dimen.ids_button_bottom_padding;
    public static int buttonHorizontalPadding = R.dimen.ids_button_horizontal_padding;
    public static int buttonIconPadding = R.dimen.ids_button_icon_padding;
    public static int buttonMinHeight = R.dimen.ids_button_min_height;
    public static int button_spacing = R.dimen.ids_button_spacing;
    public static int cardBottomPadding = R.dimen.ids_card_bottom_padding;
    public static int cardCollapsedHeight = R.dimen.ids_card_collapsed_height;
    public static int cardDefaultElevation = R.dimen.ids_card_default_elevation;
    public static int cardDefaultHeight = R.dimen.ids_card_default_height;
    public static int cardElevation = R.dimen.ids_card_elevation;
    public static int cardFocusedElevation = R.dimen.ids_card_focused_elevation;
    public static int cardPadding = R.dimen.ids_card_padding;
    public static int cardPageMargin = R.dimen.ids_card_page_margin;
    /**
     * cardScale and cardUnfocusedScale hold R.dimen ids like every other field here; getting a
     * number from them still goes through a Resources dimension lookup.
     */
    public static int cardScale = R.dimen.ids_card_scale;
    public static int cardUnfocusedScale = R.dimen.ids_card_unfocused_scale;
    public static int close_icon_size = R.dimen.ids_close_icon_size;
    public static int comment_padding_horizontal = R.dimen.ids_comment_padding_horizontal;
    public static int comment_padding_vertical = R.dimen.ids_comment_padding_vertical;
    public static int contentBottomPadding = R.dimen.ids_content_bottom_padding;
    public static int contentHorizontalPadding = R.dimen.ids_content_horizontal_padding;
    public static int contentPadding = R.dimen.ids_content_padding;
    public static int cornerRadius = R.dimen.ids_corner_radius;
    public static int defaultPadding = R.dimen.ids_default_padding;
    public static int defaultSpacing = R.dimen.ids_default_spacing;
    public static int descriptionLineHeight = R.dimen.ids_description_line_height;
    /**
     * designSystemMaxDimen and standardMaxDimen below read two different resources; changing one
     * does not move the other.
     */
    public static int designSystemMaxDimen = R.dimen.ids_design_system_max_dimen;
    public static int dialogIconSize = R.dimen.ids_dialog_icon_size;
    public static int dialog_horizontal_padding = R.dimen.ids_dialog_horizontal_padding;
    public static int disclaimerSectionSpacing = R.dimen.ids_disclaimer_section_spacing;
    /**
     * The field holds an R.dimen id itself, so it is passed straight to a dimension lookup.
     */
    public static int elevationResId = R.dimen.ids_elevation_res_id;
    public static int entryContentPadding = R.dimen.ids_entry_content_padding;
    public static int entryImageHeight = R.dimen.ids_entry_image_height;
    public static int errorTextSpacing = R.dimen.ids_error_text_spacing;
    public static int evroRioSpacing = R.dimen.ids_evro_rio_spacing;
    public static int headerHeight = R.dimen.ids_header_height;
    public static int horizontalPadding = R.dimen.ids_horizontal_padding;
    public static int horizontalSpacing = R.dimen.ids_horizontal_spacing;
    public static int iconPadding = R.dimen.ids_icon_padding;
    public static int iconSize = R.dimen.ids_icon_size;
    public static int illustrationSize = R.dimen.ids_illustration_size;
    public static int imageSize = R.dimen.ids_image_size;
    public static int itemSpacing = R.dimen.ids_item_spacing;
    public static int listHorizontalPadding = R.dimen.ids_list_horizontal_padding;
    public static int listItemSpacing = R.dimen.ids_list_item_spacing;
    public static int loaderTopPadding = R.dimen.ids_loader_top_padding;
    public static int markdownDimen = R.dimen.ids_markdown_dimen;
    /**
     * The three messageCenterEmpty fields are separate resources for image size, list padding and
     * text padding; they share nothing but the name prefix.
     */
    public static int messageCenterEmptyImageSize = R.dimen.ids_message_center_empty_image_size;
    public static int messageCenterEmptyListPadding = R.dimen.ids_message_center_empty_list_padding;
    public static int messageCenterEmptyTextPadding = R.dimen.ids_message_center_empty_text_padding;
    public static int paddingMediumHorizontal = R.dimen.ids_padding_medium_horizontal;
    public static int paddingMediumVertical = R.dimen.ids_padding_medium_vertical;
    public static int paddingSmallHorizontal = R.dimen.ids_padding_small_horizontal;
    public static int paddingSmallVertical = R.dimen.ids_padding_small_vertical;
    public static int pageHorizontalPadding = R.dimen.ids_page_horizontal_padding;
    public static int pagerGap = R.dimen.ids_pager_gap;
    public static int pagerItemWidth = R.dimen.ids_pager_item_width;
    public static int pagerPeekMargin = R.dimen.ids_pager_peek_margin;
    public static int ratingSpacerHeight = R.dimen.ids_rating_spacer_height;
    public static int roundedBackgroundCornerRadius = R.dimen.ids_rounded_background_corner_radius;
    public static int roundedBackgroundPadding = R.dimen.ids_rounded_background_padding;
    public static int screenPadding = R.dimen.ids_screen_padding;
    public static int section_spacing = R.dimen.ids_section_spacing;
    public static int segmentStrokeWidth = R.dimen.ids_segment_stroke_width;
    public static int servicesLogoHeight = R.dimen.ids_services_logo_height;
    public static int skeletonLineWidth = R.dimen.ids_skeleton_line_width;
    public static int skeletonSize = R.dimen.ids_skeleton_size;
    public static int skeletonSpacing = R.dimen.ids_skeleton_spacing;
    public static int spacing = R.dimen.ids_spacing;
    public static int spacingMedium = R.dimen.ids_spacing_medium;
    public static int spacingSmall = R.dimen.ids_spacing_small;
    public static int spacingXS = R.dimen.ids_spacing_xs;
    public static int standardMaxDimen = R.dimen.ids_standard_max_dimen;
    public static int statusForADayHeaderHeight = R.dimen.ids_status_for_a_day_header_height;
    public static int statusMinHeight = R.dimen.ids_status_min_height;
    /**
     * The six telbeLix fields read six distinct R.dimen entries; telbeLixMinHeightWithBadge is its
     * own resource, not telbeLixMinHeight plus an offset, so the two can be changed independently.
     */
    public static int telbeLixCornerRadius = R.dimen.ids_telbe_lix_corner_radius;
    public static int telbeLixHorizontalPadding = R.dimen.ids_telbe_lix_horizontal_padding;
    public static int telbeLixMinHeight = R.dimen.ids_telbe_lix_min_height;
    public static int telbeLixMinHeightWithBadge = R.dimen.ids_telbe_lix_min_height_with_badge;
    public static int telbeLixSpacing = R.dimen.ids_telbe_lix_spacing;
    public static int telbeLixVerticalPadding = R.dimen.ids_telbe_lix_vertical_padding;
    public static int toggleRowTitleEndPadding = R.dimen.ids_toggle_row_title_end_padding;
    /**
     * The with-hint and without-hint spacings are two resources; the field name alone tells a
     * caller which case each one belongs to.
     */
    public static int toggleSectionSpacingWithHint = R.dimen.ids_toggle_section_spacing_with_hint;
    public static int toggleSectionSpacingWithoutHint = R.dimen.ids_toggle_section_spacing_without_hint;
    public static int toolbar_indicator_padding_end = R.dimen.ids_toolbar_indicator_padding_end;
    public static int toolbar_indicator_padding_top = R.dimen.ids_toolbar_indicator_padding_top;
    public static int topSpacing = R.dimen.ids_top_spacing;
    /**
     * Static initializers run in declaration order, which matters only if a later initializer
     * reads an earlier field of this class.
     */
    public static int zenteDexHeaderImageHeight = R.dimen.ids_zente_dex_header_image_height;
}
