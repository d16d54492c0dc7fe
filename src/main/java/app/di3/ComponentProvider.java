package app.di3;

import LC.z_2;

import app.network.interceptor.UserAgentInterceptor;

public final class ComponentProvider implements Ky.e_2 {
    /**
     * Holds no state; the client is built by module.createOkHttpClient from the interceptor.
     */
    public static z_2 provideComponentDependency(NetworkModule module, UserAgentInterceptor interceptor) {
        return Ky.d_2.d(module.createOkHttpClient(interceptor));
    }
}
