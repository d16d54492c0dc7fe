/*
 * Maps frame source state ordinals to switch case numbers: ON to 1, STANDBY to 2, and any other
 * state to 0. A constant missing at runtime is skipped through the caught NoSuchFieldError.
 */
package app.camera;

import com.belritra.datacapture.core.source.FrameSourceState;

public abstract class FrameSourceStateMapping {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$FrameSourceState;

    static {
        int[] mapping = new int[FrameSourceState.values().length];
        try {
            mapping[FrameSourceState.ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FrameSourceState.STANDBY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$source$FrameSourceState = mapping;
    }
}
