package app.di2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import bookingconfig.BookingConfig;

public final class UserRepositoryProvider implements Factory<BookingConfig> {
  public UserRepositoryProvider() {
  }

  @Override
  public BookingConfig get() {
    return provideUserRepository();
  }

  /**
   * Static factory method to invoke provideDuModule(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static BookingConfig provideUserRepository() {
    // Despite its name, this returns a BookingConfig and takes no inputs.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideDuModule());
  }
}
