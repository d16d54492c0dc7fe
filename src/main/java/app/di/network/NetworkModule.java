package app.di.network;

import static Ky.d_2.d;

import Ky.e_2;

import networking.errors.ServiceUrls;
import wD.x_2;

public final class NetworkModule implements e_2 {
  /**
   * Static factory method to invoke createEJournalService(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static EJournalService provideNetworkClient(
      RetrofitServiceFactory serviceFactory, x_2.b_2 builder,
      ServiceUrls config) {
    // Despite its name, this returns an EJournalService made by the caller-supplied
    // RetrofitServiceFactory.
    return d(serviceFactory.createEJournalService(builder, config));
  }
}
