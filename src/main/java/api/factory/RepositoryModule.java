/*
 * Dagger Factory for BookingVerificationService. Each get() takes a Retrofit.Builder and
 * ServiceUrls from providers and passes them to ApiServiceModule.provideBackendService through the
 * static provideRepository. A null result becomes a NullPointerException via
 * checkNotNullFromProvides.
 */
package api.factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import com.ixlelia.lhgroupapp.core.api.auth.pnr.verification.BookingVerificationService;
import networking.errors.ServiceUrls;
import retrofit2.Retrofit;
public final class RepositoryModule implements Factory<BookingVerificationService> {
  /**
   * Plain module instance shared by all calls; only the builder and URLs come through providers.
   */
  private final ApiServiceModule module;
  private final Provider<Retrofit.Builder> builderProvider;
  private final Provider<ServiceUrls> endpointsProvider;

  public RepositoryModule(ApiServiceModule module, Provider<Retrofit.Builder> builderProvider, Provider<ServiceUrls> endpointsProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.endpointsProvider = endpointsProvider;
  }

  @Override
  public BookingVerificationService get() {
    // The builder provider is asked again on each call, so whether builders are shared depends on
    // its scoping.
    return provideRepository(module, builderProvider.get(), endpointsProvider.get());
  }

  /**
   * Static factory method to invoke provideBackendService(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static BookingVerificationService provideRepository(ApiServiceModule module,
      Retrofit.Builder builder, ServiceUrls endpoints) {
    return checkNotNullFromProvides(module.provideBackendService(builder, endpoints));
  }
}
