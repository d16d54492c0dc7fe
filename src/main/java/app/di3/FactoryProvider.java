package app.di3;

import app.booking.mapper.UserAgentBuilder;

import app.network.interceptor.UserAgentInterceptor;

public final class FactoryProvider implements Ky.e_2 {
    /**
     * Holds no state; each call asks the module for a new interceptor.
     */
    public static UserAgentInterceptor provideFactoryDependency(NetworkModule module, UserAgentBuilder builder) {
        return Ky.d_2.d(module.createUserAgentInterceptor(builder));
    }
}
