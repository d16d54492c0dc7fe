/*
 * Dagger Factory for BookingCriteriaConfig with no dependencies; every get() calls
 * CoreFactory.INSTANCE.provideIdModule.
 */
package app.di2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import booking.config.BookingCriteriaConfig;

public final class IdentityStoreProvider implements Factory<BookingCriteriaConfig> {
  public IdentityStoreProvider() {
  }

  @Override
  public BookingCriteriaConfig get() {
    return provideIdentityStore();
  }

  /**
   * Static factory method to invoke provideIdModule(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static BookingCriteriaConfig provideIdentityStore() {
    // A null from provideIdModule is rejected with a NullPointerException.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideIdModule());
  }
}
