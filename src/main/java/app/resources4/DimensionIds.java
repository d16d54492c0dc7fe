package app.resources4;

/**
 * These ints are not final, so any code can reassign them.
 */
public final class DimensionIds {

    public static int dimenId1 = 2131165479;

    public static int dimenId2 = 2131166318;

    public static int dimenId3 = 2131166319;

    public static int dimenId4 = 2131166320;

    public static int dimenId5 = 2131166323;

    public static int dimenId6 = 2131166324;

    // Named by the code but missing from the first commit; the resources are in
    // res/values/design_ids.xml.
    public static int teaserIconSize = R.dimen.ids_teaser_icon_size;
}
