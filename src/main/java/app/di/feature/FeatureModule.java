/*
 * Dagger Factory for MoreMenuItems. get() fetches a FlavorServiceResolver and ConfigSnapshot
 * eagerly, but wraps the five menu-item implementation providers in DoubleCheck.lazy and hands
 * their get methods, as method references, to resolveService. Only the getters that resolveService
 * invokes cause their implementation to be constructed, so unused variants cost nothing. A null
 * from resolveService is turned into a NullPointerException by checkNotNullFromProvides.
 */
package app.di.feature;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.config2.ConfigSnapshot;
import app.moremenu.AlternateLocalizedMoreMenuItems;
import app.moremenu.BaseMoreMenuItems;
import app.moremenu.DelegatingMoreMenuItems;
import app.moremenu.LocalizedMoreMenuItems;
import app.moremenu.MoreMenuItems;
import app.moremenu.SecondaryLocalizedMoreMenuItems;

public final class FeatureModule implements Factory<MoreMenuItems> {
  private final Provider<FlavorServiceResolver> resolverProvider;
  private final Provider<ConfigSnapshot> configProvider;
  /**
   * Each of the five menu-item providers from here on is reached only through a Lazy and is never
   * called directly in get().
   */
  private final Provider<BaseMoreMenuItems> primaryProviderProvider;
  private final Provider<AlternateLocalizedMoreMenuItems> variantProviderProvider;
  private final Provider<SecondaryLocalizedMoreMenuItems> tertiaryProviderProvider;
  private final Provider<DelegatingMoreMenuItems> fallbackProviderProvider;
  private final Provider<LocalizedMoreMenuItems> localizedProviderProvider;

  public FeatureModule(Provider<FlavorServiceResolver> resolverProvider, Provider<ConfigSnapshot> configProvider, Provider<BaseMoreMenuItems> primaryProviderProvider, Provider<AlternateLocalizedMoreMenuItems> variantProviderProvider, Provider<SecondaryLocalizedMoreMenuItems> tertiaryProviderProvider, Provider<DelegatingMoreMenuItems> fallbackProviderProvider, Provider<LocalizedMoreMenuItems> localizedProviderProvider) {
    this.resolverProvider = resolverProvider;
    this.configProvider = configProvider;
    this.primaryProviderProvider = primaryProviderProvider;
    this.variantProviderProvider = variantProviderProvider;
    this.tertiaryProviderProvider = tertiaryProviderProvider;
    this.fallbackProviderProvider = fallbackProviderProvider;
    this.localizedProviderProvider = localizedProviderProvider;
  }

  @Override
  public MoreMenuItems get() {
    // DoubleCheck.lazy makes each Lazy build its instance on first get() and return that same
    // instance afterwards; since new Lazy wrappers are made on every call here, that caching
    // covers one resolution, not all calls.
    return provideFeature(resolverProvider.get(), configProvider.get(), DoubleCheck.lazy(primaryProviderProvider), DoubleCheck.lazy(variantProviderProvider), DoubleCheck.lazy(tertiaryProviderProvider), DoubleCheck.lazy(fallbackProviderProvider), DoubleCheck.lazy(localizedProviderProvider));
  }

  /**
   * Static factory method to invoke resolveService(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static MoreMenuItems provideFeature(FlavorServiceResolver resolver,
      ConfigSnapshot config,
      Lazy<BaseMoreMenuItems> primaryProvider,
      Lazy<AlternateLocalizedMoreMenuItems> variantProvider,
      Lazy<SecondaryLocalizedMoreMenuItems> tertiaryProvider,
      Lazy<DelegatingMoreMenuItems> fallbackProvider,
      Lazy<LocalizedMoreMenuItems> localizedProvider) {
    // The getters go in the same order as the fields: primary, variant, tertiary, fallback,
    // localized. Reordering them must be matched in resolveService's parameter list. Passing
    // primaryProvider::get rather than primaryProvider.get() keeps construction deferred until the
    // resolver actually calls it.
    return checkNotNullFromProvides(resolver.resolveService(config, primaryProvider::get, variantProvider::get, tertiaryProvider::get,
        fallbackProvider::get, localizedProvider::get));
  }
}
