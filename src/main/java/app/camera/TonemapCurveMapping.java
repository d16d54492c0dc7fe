/*
 * Builds a switch lookup table for tonemap curve ordinals: LINEAR to 1, GAMMA22 to 2, SRGB to 3,
 * and any other constant to 0. Each assignment catches NoSuchFieldError, so a constant absent at
 * runtime only leaves its own slot unset.
 */
package app.camera;

import com.belritra.datacapture.core.internal.module.source.NativeTonemapCurve;

public abstract class TonemapCurveMapping {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeTonemapCurve;

    static {
        int[] mapping = new int[NativeTonemapCurve.values().length];
        try {
            mapping[NativeTonemapCurve.LINEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeTonemapCurve.GAMMA22.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeTonemapCurve.SRGB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeTonemapCurve = mapping;
    }
}
