/*
 * Dagger Factory for ProfileAuthenticator. get() wraps the ProfileAuthenticatorImpl provider in
 * DoubleCheck.lazy and passes that Lazy to
 * SystemServicesModule.Companion.provideAuthenticateByProfileInteractor. The implementation is
 * therefore not built when this factory runs, only when the Lazy is first read.
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.auth4.ProfileAuthenticator;
import app.auth4.ProfileAuthenticatorImpl;

public final class SessionManagerProvider implements Factory<ProfileAuthenticator> {
  private final Provider<ProfileAuthenticatorImpl> authenticatorProviderProvider;

  public SessionManagerProvider(Provider<ProfileAuthenticatorImpl> authenticatorProviderProvider) {
    this.authenticatorProviderProvider = authenticatorProviderProvider;
  }

  @Override
  public ProfileAuthenticator get() {
    // A new Lazy is made on every call, so each ProfileAuthenticator gets its own memoized
    // instance unless the implementation provider is scoped.
    return provideProfileAuthenticator(DoubleCheck.lazy(authenticatorProviderProvider));
  }

  /**
   * Static factory method to invoke provideProfileAuthenticator(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static ProfileAuthenticator provideProfileAuthenticator(
      Lazy<ProfileAuthenticatorImpl> authenticatorProvider) {
    // checkNotNullFromProvides rejects a null authenticator with a NullPointerException.
    return checkNotNullFromProvides(SystemServicesModule.Companion.provideAuthenticateByProfileInteractor(authenticatorProvider));
  }
}
