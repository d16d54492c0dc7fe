package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.auth4.ProfileAuthenticator;
import app.auth4.ProfileAuthenticatorImpl;

public final class SessionManagerProvider implements e_2 {
  /**
   * Static factory method to invoke provideProfileAuthenticator(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static ProfileAuthenticator provideProfileAuthenticator(
      rA.a_2<ProfileAuthenticatorImpl> authenticatorProvider) {
    // Despite the class name, this yields a ProfileAuthenticator; the provider is passed on
    // without being invoked here.
    return d(SystemServicesModule.Companion.provideProfileAuthenticator(authenticatorProvider));
  }
}
