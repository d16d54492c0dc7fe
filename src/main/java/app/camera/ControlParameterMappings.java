/*
 * Builds five switch lookup tables for focus strategy, edge enhancement, noise reduction, macro
 * autofocus mode and torch state. Each table is sized to its enum's constant count and indexed by
 * ordinal. Listed constants get case numbers starting at 1, and unlisted constants keep the array
 * default of 0. Every assignment sits in its own try block that swallows NoSuchFieldError, so a
 * constant absent at runtime leaves only its own slot unset and the rest of the static setup still
 * completes.
 */
package app.camera;

import com.belritra.datacapture.core.internal.module.source.NativeEdgeEnhancement;
import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;
import com.belritra.datacapture.core.internal.module.source.NativeMacroAfMode;
import com.belritra.datacapture.core.internal.module.source.NativeNoiseReduction;
import com.belritra.datacapture.core.source.TorchState;

public abstract class ControlParameterMappings {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeFocusStrategy;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeEdgeEnhancement;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeNoiseReduction;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeMacroAfMode;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$TorchState;

    static {
        // Only two focus strategies get cases, FORCE_RETRIGGER as 1 and RETRIGGER_UNTIL_SCAN as 2,
        // and any other strategy maps to 0.
        int[] focusMapping = new int[NativeFocusStrategy.values().length];
        try {
            focusMapping[NativeFocusStrategy.FORCE_RETRIGGER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            focusMapping[NativeFocusStrategy.RETRIGGER_UNTIL_SCAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeFocusStrategy = focusMapping;
        // Edge enhancement and noise reduction share one numbering: OFF 1, FAST 2, HIGH_QUALITY 3.
        int[] edgeMapping = new int[NativeEdgeEnhancement.values().length];
        try {
            edgeMapping[NativeEdgeEnhancement.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            edgeMapping[NativeEdgeEnhancement.FAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            edgeMapping[NativeEdgeEnhancement.HIGH_QUALITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeEdgeEnhancement = edgeMapping;
        int[] noiseMapping = new int[NativeNoiseReduction.values().length];
        try {
            noiseMapping[NativeNoiseReduction.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            noiseMapping[NativeNoiseReduction.FAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            noiseMapping[NativeNoiseReduction.HIGH_QUALITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeNoiseReduction = noiseMapping;
        // Macro mode covers MACRO as 1 and MANUAL_THEN_CONTINUOUS as 2, and other modes stay 0.
        int[] macroMapping = new int[NativeMacroAfMode.values().length];
        try {
            macroMapping[NativeMacroAfMode.MACRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            macroMapping[NativeMacroAfMode.MANUAL_THEN_CONTINUOUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeMacroAfMode = macroMapping;
        // Torch state maps OFF to 1, ON to 2 and AUTO to 3.
        int[] torchMapping = new int[TorchState.values().length];
        try {
            torchMapping[TorchState.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            torchMapping[TorchState.ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            torchMapping[TorchState.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$source$TorchState = torchMapping;
    }
}
