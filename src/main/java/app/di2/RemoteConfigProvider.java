/*
 * Dagger Factory for FirebaseRemoteConfig with no dependencies; each get() delegates to
 * CoreFactory.INSTANCE.provideRemoteConfig.
 */
package app.di2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigProvider implements Factory<FirebaseRemoteConfig> {
  public RemoteConfigProvider() {
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig();
  }

  /**
   * Static factory method to invoke provideRemoteConfig(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static FirebaseRemoteConfig provideRemoteConfig() {
    // A null FirebaseRemoteConfig becomes a NullPointerException instead of being injected.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideRemoteConfig());
  }
}
