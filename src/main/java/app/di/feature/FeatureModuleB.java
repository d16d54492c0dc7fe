/*
 * Dagger Factory for ItemVisibilityPolicy. Each get() resolves a FlavorServiceResolver and
 * ConfigSnapshot immediately, while the five visibility implementations are wrapped in
 * DoubleCheck.lazy and passed as method references to resolveServiceOrDefault. An implementation
 * is constructed only if resolveServiceOrDefault calls its getter, and then at most once per Lazy.
 * checkNotNullFromProvides rejects a null policy with a NullPointerException.
 */
package app.di.feature;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.config2.ConfigSnapshot;
import visibility.AlternateItemVisibility;
import visibility.CompactItemVisibility;
import visibility.DefaultItemVisibility;
import visibility.ExtendedItemVisibility;
import visibility.ItemVisibilityPolicy;
import visibility.ReducedItemVisibility;

public final class FeatureModuleB implements Factory<ItemVisibilityPolicy> {
  /**
   * Resolver used only through resolveServiceOrDefault; it is fetched fresh from its provider on
   * each get().
   */
  private final Provider<FlavorServiceResolver> resolver2Provider;
  private final Provider<ConfigSnapshot> configProvider;
  /**
   * The field names and their types differ: defaultProvider supplies CompactItemVisibility,
   * redirect ReducedItemVisibility, primary AlternateItemVisibility, api DefaultItemVisibility and
   * secondary ExtendedItemVisibility.
   */
  private final Provider<CompactItemVisibility> defaultProviderProvider;
  private final Provider<ReducedItemVisibility> redirectProviderProvider;
  private final Provider<AlternateItemVisibility> primaryProviderProvider;
  private final Provider<DefaultItemVisibility> apiProviderProvider;
  private final Provider<ExtendedItemVisibility> secondaryProviderProvider;

  public FeatureModuleB(Provider<FlavorServiceResolver> resolver2Provider, Provider<ConfigSnapshot> configProvider, Provider<CompactItemVisibility> defaultProviderProvider, Provider<ReducedItemVisibility> redirectProviderProvider, Provider<AlternateItemVisibility> primaryProviderProvider, Provider<DefaultItemVisibility> apiProviderProvider, Provider<ExtendedItemVisibility> secondaryProviderProvider) {
    this.resolver2Provider = resolver2Provider;
    this.configProvider = configProvider;
    this.defaultProviderProvider = defaultProviderProvider;
    this.redirectProviderProvider = redirectProviderProvider;
    this.primaryProviderProvider = primaryProviderProvider;
    this.apiProviderProvider = apiProviderProvider;
    this.secondaryProviderProvider = secondaryProviderProvider;
  }

  @Override
  public ItemVisibilityPolicy get() {
    // Fresh Lazy wrappers are created on every call, so an implementation built during one
    // resolution is not reused by the next unless its own provider is scoped.
    return provideFeatureB(resolver2Provider.get(), configProvider.get(), DoubleCheck.lazy(defaultProviderProvider), DoubleCheck.lazy(redirectProviderProvider), DoubleCheck.lazy(primaryProviderProvider), DoubleCheck.lazy(apiProviderProvider), DoubleCheck.lazy(secondaryProviderProvider));
  }

  /**
   * Static factory method to invoke resolveServiceOrDefault(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static ItemVisibilityPolicy provideFeatureB(FlavorServiceResolver resolver2,
      ConfigSnapshot config,
      Lazy<CompactItemVisibility> defaultProvider,
      Lazy<ReducedItemVisibility> redirectProvider,
      Lazy<AlternateItemVisibility> primaryProvider,
      Lazy<DefaultItemVisibility> apiProvider,
      Lazy<ExtendedItemVisibility> secondaryProvider) {
    // Getters are passed positionally as default, redirect, primary, api, secondary; this order
    // has to match resolveServiceOrDefault's parameters. Method references keep each construction
    // deferred until the resolver invokes it.
    return checkNotNullFromProvides(resolver2.resolveServiceOrDefault(config, defaultProvider::get, redirectProvider::get,
        primaryProvider::get, apiProvider::get, secondaryProvider::get));
  }
}
