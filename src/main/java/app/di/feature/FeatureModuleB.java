package app.di.feature;

import static Ky.d_2.d;

import Ky.e_2;

import app.config2.ConfigSnapshot;
import visibility.AlternateItemVisibility;
import visibility.CompactItemVisibility;
import visibility.DefaultItemVisibility;
import visibility.ExtendedItemVisibility;
import visibility.ItemVisibilityPolicy;
import visibility.ReducedItemVisibility;

public final class FeatureModuleB implements e_2 {
  /**
   * Static factory method to invoke resolveServiceOrDefault(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static ItemVisibilityPolicy provideFeatureB(FlavorServiceResolver resolver2,
      ConfigSnapshot config,
      rA.a_2<CompactItemVisibility> defaultProvider,
      rA.a_2<ReducedItemVisibility> redirectProvider,
      rA.a_2<AlternateItemVisibility> primaryProvider,
      rA.a_2<DefaultItemVisibility> apiProvider,
      rA.a_2<ExtendedItemVisibility> secondaryProvider) {
    // Config and the five providers are passed by position, so this parameter order must match
    // resolveServiceOrDefault. The providers are handed over without being invoked here.
    return d(resolver2.resolveServiceOrDefault(config, defaultProvider, redirectProvider,
        primaryProvider, apiProvider, secondaryProvider));
  }
}
