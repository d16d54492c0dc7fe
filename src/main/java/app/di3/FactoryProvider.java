/*
 * Supplies a UserAgentInterceptor, the type ComponentProvider takes through a provider: get()
 * fetches a UserAgentBuilder and passes it with the stored NetworkModule to
 * createUserAgentInterceptor.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import app.booking.mapper.UserAgentBuilder;

import app.network.interceptor.UserAgentInterceptor;

public final class FactoryProvider implements Factory<UserAgentInterceptor> {
  private final NetworkModule module;
  private final Provider<UserAgentBuilder> builderProvider;

  public FactoryProvider(NetworkModule module, Provider<UserAgentBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return provideFactoryDependency(module, builderProvider.get());
  }

    public static UserAgentInterceptor provideFactoryDependency(NetworkModule module, UserAgentBuilder builder) {
        // A null interceptor raises NullPointerException; the static form can be called directly
        // with a module and builder, bypassing providers.
        return Preconditions.checkNotNullFromProvides(module.createUserAgentInterceptor(builder));
    }
}
