package app.dorvoro;

public final class LorvaToClassNameAlt {

    /**
     * Holds the same string as LorvaToClassName; the two change independently.
     */
    public static String className = "Mo.k0";
}
