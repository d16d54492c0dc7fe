package app.resource;

public final class ColorIds
{
    /**
     * Non-final ints. Values rise with declaration order, from 2131099685 up to colorUpperB at
     * 2131101045. They are not consecutive: colorO is 2131099888 but colorP is 2131100888. No
     * field can be derived from another by a fixed offset.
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

    public static int colorUpperB = 2131101045;
}
