/*
 * Dagger factory for the ConsentManager: get obtains a Tealium instance from its provider, the
 * static provideSession passes it to TealiumModule.INSTANCE.provideTealiumSession, and nothing is
 * cached between calls.
 */
package app.di.providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.tealium.core.consent.ConsentManager;

import com.tealium.core.Tealium;

public final class ProvideSessionProvider implements Factory<ConsentManager> {
  private final Provider<Tealium> tealiumProvider;

  public ProvideSessionProvider(Provider<Tealium> tealiumProvider) {
    this.tealiumProvider = tealiumProvider;
  }

  @Override
  public ConsentManager get() {
    // Every call requests a Tealium instance first; whether that instance is shared depends on how
    // the injected provider is scoped.
    return provideSession(tealiumProvider.get());
  }

  /**
   * Delegates to the shared TealiumModule instance and passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static ConsentManager provideSession(Tealium tealium) {
    return Preconditions.checkNotNullFromProvides(TealiumModule.INSTANCE.provideTealiumSession(tealium));
  }
}
