package app.di.feature;

import static Ky.d_2.d;

import Ky.e_2;

import app.config2.ConfigSnapshot;
import app.moremenu.AlternateLocalizedMoreMenuItems;
import app.moremenu.BaseMoreMenuItems;
import app.moremenu.DelegatingMoreMenuItems;
import app.moremenu.LocalizedMoreMenuItems;
import app.moremenu.MoreMenuItems;
import app.moremenu.SecondaryLocalizedMoreMenuItems;

public final class FeatureModule implements e_2 {
  /**
   * Static factory method to invoke resolveService(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static MoreMenuItems provideFeature(FlavorServiceResolver resolver,
      ConfigSnapshot config,
      rA.a_2<BaseMoreMenuItems> primaryProvider,
      rA.a_2<AlternateLocalizedMoreMenuItems> variantProvider,
      rA.a_2<SecondaryLocalizedMoreMenuItems> tertiaryProvider,
      rA.a_2<DelegatingMoreMenuItems> fallbackProvider,
      rA.a_2<LocalizedMoreMenuItems> localizedProvider) {
    // Config and the five providers are passed by position, so this parameter order must match
    // resolveService. The providers are handed over without being invoked here.
    return d(resolver.resolveService(config, primaryProvider, variantProvider, tertiaryProvider,
        fallbackProvider, localizedProvider));
  }
}
