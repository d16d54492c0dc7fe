/*
 * Supplies a Coil ImageLoader built by NetworkModule.createClient from an Android Context and an
 * OkHttpClient, both fetched from their providers on each get() call.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import coil.ImageLoader;

import android.content.Context;

public final class ContextProvider implements Factory<ImageLoader> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;
  private final Provider<OkHttpClient> clientProvider;

  public ContextProvider(NetworkModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ImageLoader get() {
    return provideContextDependency(module, contextProvider.get(), clientProvider.get());
  }

    public static ImageLoader provideContextDependency(NetworkModule module, Context context, OkHttpClient client) {
        // Nothing is stored between calls, so every get() calls createClient again; a null loader
        // raises NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.createClient(context, client));
    }
}
