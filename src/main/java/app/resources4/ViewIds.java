/*
 * Holds seventeen view ids as mutable literal ints, plus two font ids taken from the generated R
 * class. The literal values do not follow resource changes; headingFont and bodyFont do.
 */
package app.resources4;

public final class ViewIds {

    public static int viewId1 = 2131296257;

    public static int viewId2 = 2131296259;

    public static int viewId3 = 2131296264;

    public static int viewId4 = 2131296265;

    public static int viewId5 = 2131296266;

    public static int viewId6 = 2131296267;

    public static int viewId7 = 2131296268;

    public static int viewId8 = 2131296269;

    public static int viewId9 = 2131296270;

    public static int viewId10 = 2131296271;

    public static int viewId11 = 2131296272;

    public static int viewId12 = 2131296273;

    public static int viewId13 = 2131296274;

    public static int viewId14 = 2131296275;

    public static int viewId15 = 2131296276;

    public static int viewId16 = 2131296280;

    public static int viewId17 = 2131296281;

    /**
     * The two font files of app.theme3.AppTypography: headings in the bold file, body text in the
     * regular one.
     */
    public static int headingFont = R.font.bold;

    public static int bodyFont = R.font.regular;
}
