package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.booking.BookingConfig;

public final class UserRepositoryProvider implements e_2 {
  /**
   * Static factory method to invoke provideBookingConfig(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static BookingConfig provideUserRepository() {
    // Despite its name, this returns a BookingConfig and takes no inputs.
    return d(CoreFactory.provideBookingConfig());
  }
}
