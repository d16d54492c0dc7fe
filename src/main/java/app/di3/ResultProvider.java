package app.di3;

import app.config2.ConfigSnapshot;

import app.values.ValueSource;

public final class ResultProvider implements Ky.e_2 {
    /**
     * The value source comes from FlavorSelector.createFlavor over the given config snapshot.
     */
    public static ValueSource provideResult(ConfigSnapshot configSnapshot) {
        return Ky.d_2.d(FlavorSelector.createFlavor(configSnapshot));
    }
}
