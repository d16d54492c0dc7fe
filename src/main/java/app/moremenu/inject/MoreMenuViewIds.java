/*
 * Holds fourteen view ids for the more menu as mutable public static ints. Each is a literal
 * number rather than an R reference, so regenerating resources does not update them.
 */
package app.moremenu.inject;

public final class MoreMenuViewIds {

    public static int viewId1 = 2131361941;

    public static int viewId2 = 2131362022;

    public static int viewId3 = 2131362175;

    public static int viewId4 = 2131362201;

    public static int viewId5 = 2131362229;

    public static int viewId6 = 2131362230;

    public static int viewId7 = 2131362231;

    public static int viewId8 = 2131362232;

    public static int viewId9 = 2131362233;

    public static int viewId10 = 2131362595;

    public static int viewId11 = 2131362596;

    public static int viewId12 = 2131363282;

    public static int viewId13 = 2131363532;

    public static int viewId14 = 2131363541;
}
