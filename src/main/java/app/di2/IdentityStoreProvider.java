package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.booking.criteria.BookingCriteriaConfig;

public final class IdentityStoreProvider implements e_2 {
  /**
   * Static factory method to invoke provideBookingCriteriaConfig(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static BookingCriteriaConfig provideIdentityStore() {
    // Despite its name, this returns a BookingCriteriaConfig and takes no inputs.
    return d(CoreFactory.provideBookingCriteriaConfig());
  }
}
