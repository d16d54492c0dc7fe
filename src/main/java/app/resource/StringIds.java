/*
 * Collects integer ids for strings. The lettered fields hold source literals, and the named fields
 * after them copy R.string ids when the class initializes. Every field is public, static and not
 * final, so callers read the current value at each use and any code can overwrite one for every
 * later reader.
 */
package app.resource;

/**
 * Every member is a field; turn an id into text with a lookup such as Context.getString.
 */
public final class StringIds
{
    /**
     * Each literal stays correct only while the resource build keeps assigning that same number to
     * the intended string.
     */
    public static int stringA = 2132082692;

    public static int stringB = 2132083093;

    public static int stringC = 2132083094;

    public static int stringD = 2132083100;

    /**
     * Declaration order is not numeric order: stringE holds 2132083484, larger than stringF's
     * 2132083320 just below it. Look values up by name.
     */
    public static int stringE = 2132083484;

    public static int stringF = 2132083320;

    public static int stringG = 2132083324;

    public static int stringH = 2132083331;

    public static int stringI = 2132083333;

    public static int stringJ = 2132083335;

    public static int stringK = 2132083338;

    public static int stringL = 2132083341;

    public static int stringM = 2132083342;

    public static int stringN = 2132083344;

    public static int stringO = 2132083345;

    public static int stringP = 2132083351;

    public static int stringQ = 2132083354;

    public static int stringR = 2132083734;

    public static int stringS = 2132083735;

    /**
     * Last literal; nothing in this class iterates over the fields, so a new one can be added
     * anywhere.
     */
    public static int stringT = 2132083736;

    // Named by the code but missing from the first commit; the resources are in
    // res/values/design_ids.xml.
    public static int STATUS = R.string.ids_status;
    /**
     * As with STATUS above, this reads R.string, which resolves to app.resource.R because the file
     * is in that package and imports no other R.
     */
    public static int bodyText = R.string.ids_body_text;
    public static int close = R.string.ids_close;
    /**
     * collapsedTextStyle, expandedTextStyle, highlightStyle and regularStyle are string ids, not
     * style ids, so they go to a string lookup.
     */
    public static int collapsedTextStyle = R.string.ids_collapsed_text_style;
    public static int expandedTextStyle = R.string.ids_expanded_text_style;
    public static int highlightStyle = R.string.ids_highlight_style;
    public static int hintEmphasis = R.string.ids_hint_emphasis;
    public static int hintRegular = R.string.ids_hint_regular;
    public static int leg_subtitle = R.string.ids_leg_subtitle;
    public static int leg_title = R.string.ids_leg_title;
    public static int regularStyle = R.string.ids_regular_style;
    public static int scenarioHeader = R.string.ids_scenario_header;
    public static int titleDefault = R.string.ids_title_default;
    public static int titleHighlighted = R.string.ids_title_highlighted;
    public static int titleText = R.string.ids_title_text;
    public static int valueDefault = R.string.ids_value_default;
    /**
     * valueDefault and valueHighlighted are two separate resources, as are titleDefault and
     * titleHighlighted above.
     */
    public static int valueHighlighted = R.string.ids_value_highlighted;
}
