package app.resource;

public final class StringIds
{
    /**
     * Non-final ints, not strictly ascending by name. stringE (2132083484) is larger than stringF
     * through stringQ, which run from 2132083320 to 2132083354.
     */
    public static int stringA = 2132082692;

    public static int stringB = 2132083093;

    public static int stringC = 2132083094;

    public static int stringD = 2132083100;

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

    public static int stringT = 2132083736;

}
