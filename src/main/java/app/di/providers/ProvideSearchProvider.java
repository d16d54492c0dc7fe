/*
 * Dagger factory for the AnalyticsTracker, which TealiumModule builds from a lazily resolved
 * TealiumEventTracker rather than from a ready instance.
 */
package app.di.providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;
import dagger.internal.Preconditions;

import app.tracking5.AnalyticsTracker;

import tealium.TealiumEventTracker;

public final class ProvideSearchProvider implements Factory<AnalyticsTracker> {
  private final Provider<TealiumEventTracker> trackerProviderProvider;

  public ProvideSearchProvider(Provider<TealiumEventTracker> trackerProviderProvider) {
    this.trackerProviderProvider = trackerProviderProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // DoubleCheck.lazy defers the tracker provider until the first Lazy.get and then reuses that
    // instance; a new Lazy is made on each get call.
    return provideSession(DoubleCheck.lazy(trackerProviderProvider));
  }

  public static AnalyticsTracker provideSession(Lazy<TealiumEventTracker> trackerProvider) {
    return Preconditions.checkNotNullFromProvides(TealiumModule.INSTANCE.provideAnalyticsTracker(trackerProvider));
  }
}
