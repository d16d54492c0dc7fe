/*
 * Builds, once at class load, a public int table indexed by EntryType position in which slots 0
 * through 10 hold 1 through 11, so slot 3 holds 4.
 */
package app.flightmap;

import model.EntryType;

// Maps enum ordinals to the case labels used in switch statements.
public final class EnumSwitchMap {
    public static final int[] $SwitchMap$model$EntryType;

    static {
        // Length comes from EntryType.values(), so any slot beyond index 10 keeps the default 0.
        int[] is = new int[EntryType.values().length];
        // A NoSuchFieldError caught here skips just that entry instead of failing class
        // initialization.
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[10] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$EntryType = is;
    }
}
