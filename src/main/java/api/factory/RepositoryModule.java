package api.factory;

import static Ky.d_2.d;

import Ky.e_2;

import api.rest.RestApi;
import networking.errors.ServiceUrls;
import wD.x_2;

public final class RepositoryModule implements e_2 {
  /**
   * Static factory method to invoke provideRestApi(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static RestApi provideRepository(ApiServiceModule module,
      x_2.b_2 builder, ServiceUrls endpoints) {
    // The caller supplies the module instance; builder and endpoints are forwarded in this order.
    return d(module.provideRestApi(builder, endpoints));
  }
}
