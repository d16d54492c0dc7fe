/*
 * Collects integer ids for colors. The lettered fields hold literals written into the source,
 * while the named fields after them copy R.color ids when the class initializes. Every field is
 * public, static and not final, so callers read the current value at each use and any code can
 * overwrite one for every later reader.
 */
package app.resource;

/**
 * Every member is a field and there are no methods; turn an id into a color value with a lookup
 * such as ContextCompat.getColor.
 */
public final class ColorIds
{
    /**
     * Each literal is fixed in the source and stays correct only while the resource build keeps
     * assigning that same number to the intended color.
     */
    public static int colorA = 2131099685;

    public static int colorB = 2131099688;

    public static int colorC = 2131099690;

    public static int colorD = 2131099693;

    public static int colorE = 2131099696;

    public static int colorF = 2131099697;

    public static int colorG = 2131099699;

    public static int colorH = 2131099809;

    public static int colorI = 2131099842;

    public static int colorJ = 2131099844;

    public static int colorK = 2131099850;

    public static int colorL = 2131099851;

    public static int colorM = 2131099852;

    public static int colorN = 2131099856;

    public static int colorO = 2131099888;

    public static int colorP = 2131100888;

    public static int colorQ = 2131100889;

    public static int colorR = 2131100919;

    public static int colorS = 2131100939;

    public static int colorT = 2131100940;

    public static int colorU = 2131100983;

    public static int colorV = 2131100984;

    public static int colorW = 2131100986;

    public static int colorX = 2131100998;

    public static int colorY = 2131101002;

    public static int colorZ = 2131101021;

    public static int colorUpperA = 2131101024;

    /**
     * Last literal; nothing in this class iterates over the fields, so a new one can be added
     * anywhere.
     */
    public static int colorUpperB = 2131101045;

    // Named by the code but missing from the first commit; the resources are in
    // res/values/design_ids.xml.
    public static int backgroundColor = R.color.ids_background_color;
    /**
     * Like backgroundColor above, this reads R.color, which resolves to app.resource.R because the
     * file lives in that package and imports no other R.
     */
    public static int borderColor = R.color.ids_border_color;
    public static int collapsedBackground = R.color.ids_collapsed_background;
    public static int collapsedIcon = R.color.ids_collapsed_icon;
    public static int colorActive = R.color.ids_color_active;
    public static int colorDefault = R.color.ids_color_default;
    /**
     * colorError, colorOverlayError, errorBorderColor and hintError read four separate resources,
     * so changing one error color leaves the others as they are.
     */
    public static int colorError = R.color.ids_color_error;
    public static int colorOverlayError = R.color.ids_color_overlay_error;
    public static int customTabsColor = R.color.ids_custom_tabs_color;
    public static int defaultTextColor = R.color.ids_default_text_color;
    public static int divider = R.color.ids_divider;
    public static int endBackground = R.color.ids_end_background;
    public static int errorBorderColor = R.color.ids_error_border_color;
    public static int expandedBackground = R.color.ids_expanded_background;
    public static int expandedIcon = R.color.ids_expanded_icon;
    /**
     * The five hint fields each read their own R.color entry; none is derived from another.
     */
    public static int hintActive = R.color.ids_hint_active;
    public static int hintDefault = R.color.ids_hint_default;
    public static int hintError = R.color.ids_hint_error;
    public static int hintHighlighted = R.color.ids_hint_highlighted;
    public static int hintNormal = R.color.ids_hint_normal;
    /**
     * Snake-case names such as leg_badge are ordinary fields like the camel-case ones; the style
     * carries no meaning in code.
     */
    public static int leg_badge = R.color.ids_leg_badge;
    public static int leg_icon = R.color.ids_leg_icon;
    public static int overlayBackground = R.color.ids_overlay_background;
    public static int popupBackground = R.color.ids_popup_background;
    public static int pressedBackground = R.color.ids_pressed_background;
    public static int pressedOverlay = R.color.ids_pressed_overlay;
    public static int refreshIndicator = R.color.ids_refresh_indicator;
    public static int routeGradientEnd = R.color.ids_route_gradient_end;
    public static int routeHighlight = R.color.ids_route_highlight;
    public static int routeLine = R.color.ids_route_line;
    public static int segmentAccent = R.color.ids_segment_accent;
    public static int segmentFill = R.color.ids_segment_fill;
    public static int segmentUncheckedText = R.color.ids_segment_unchecked_text;
    public static int skeletonContent = R.color.ids_skeleton_content;
    public static int skeletonText = R.color.ids_skeleton_text;
    /**
     * Static initializers run in declaration order, which matters only if a later initializer
     * reads an earlier field of this class.
     */
    public static int toolbarBackground = R.color.ids_toolbar_background;
}
