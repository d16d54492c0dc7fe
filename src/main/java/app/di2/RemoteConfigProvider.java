package app.di2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import com.google.firebase.remoteconfig.a_2;

public final class RemoteConfigProvider implements Factory<a_2> {
  public RemoteConfigProvider() {
  }

  @Override
  public a_2 get() {
    return provideRemoteConfig();
  }

  /**
   * Static factory method to invoke provideRemoteConfig(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static a_2 provideRemoteConfig() {
    // Takes no inputs; each call delegates to CoreFactory again.
    return checkNotNullFromProvides(CoreFactory.provideRemoteConfig());
  }
}
