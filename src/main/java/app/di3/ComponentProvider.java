/*
 * Supplies an OkHttpClient: get() pulls a UserAgentInterceptor from its provider and hands it,
 * with the stored NetworkModule, to the static method that calls createOkHttpClient.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import app.network.interceptor.UserAgentInterceptor;

public final class ComponentProvider implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<UserAgentInterceptor> interceptorProvider;

  public ComponentProvider(NetworkModule module, Provider<UserAgentInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideComponentDependency(module, interceptorProvider.get());
  }

    public static OkHttpClient provideComponentDependency(NetworkModule module, UserAgentInterceptor interceptor) {
        // A null client from the module raises NullPointerException here; nothing is cached, so
        // each get() asks the module again.
        return Preconditions.checkNotNullFromProvides(module.createOkHttpClient(interceptor));
    }
}
