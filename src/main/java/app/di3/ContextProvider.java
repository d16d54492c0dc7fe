package app.di3;

import LC.z_2;

import X3.h_2;

import android.content.Context;

public final class ContextProvider implements Ky.e_2 {
    /**
     * Holds no state; each call hands back what module.createClient builds.
     */
    public static h_2 provideContextDependency(NetworkModule module, Context context, z_2 client) {
        return Ky.d_2.d(module.createClient(context, client));
    }
}
