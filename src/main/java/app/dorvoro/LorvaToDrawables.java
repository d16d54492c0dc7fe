package app.dorvoro;

/**
 * Public, non-final ints: javac does not inline them into other classes, so readers get the
 * current value at run time, and any class may reassign them for every later reader.
 */
public final class LorvaToDrawables {

    public static int drawableA = 2131231039;
    public static int drawableB = 2131231174;
    public static int drawableC = 2131231177;
    public static int drawableD = 2131231180;
    public static int drawableE = 2131231201;
    public static int drawableF = 2131231205;
    public static int drawableG = 2131231222;
    public static int drawableH = 2131231231;
    public static int drawableI = 2131231234;
    public static int drawableJ = 2131231241;
    public static int drawableK = 2131231280;
    public static int drawableL = 2131231281;
    public static int drawableM = 2131231297;
    public static int drawableN = 2131231302;
    public static int drawableO = 2131231321;
    public static int drawableP = 2131231327;
    public static int drawableQ = 2131231347;
    public static int drawableR = 2131231370;
    public static int drawableS = 2131231758;
}
