/*
 * Builds a switch lookup table that maps camera position ordinals to case numbers: USER_FACING 1,
 * WORLD_FACING 2, UNSPECIFIED 3. Each assignment catches NoSuchFieldError, so a constant missing
 * at runtime leaves its slot 0.
 */
package app.camera;

import com.belritra.datacapture.core.source.CameraPosition;

public abstract class CameraPositionMapping {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$CameraPosition;

    static {
        int[] mapping = new int[CameraPosition.values().length];
        try {
            mapping[CameraPosition.USER_FACING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CameraPosition.WORLD_FACING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CameraPosition.UNSPECIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$source$CameraPosition = mapping;
    }
}
