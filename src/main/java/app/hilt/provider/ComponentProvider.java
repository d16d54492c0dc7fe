/*
 * Dagger factory that builds a NameRule by handing a config snapshot and two character filters to
 * PnrNameRules.createRules.
 */
package app.hilt.provider;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.pnr.rules.NameRule;
import app.config2.ConfigSnapshot;
import app.pnr.validation.AlphanumericCharFilter;
import app.pnr.validation.NameCharFilter;

public final class ComponentProvider implements Factory<NameRule> {
  /**
   * get() asks each of these providers for a value on every call; this class caches nothing
   * itself.
   */
  private final Provider<ConfigSnapshot> configSnapshotProvider;
  private final Provider<NameCharFilter> nameCharFilterProvider;
  private final Provider<AlphanumericCharFilter> alphanumericCharFilterProvider;

  public ComponentProvider(Provider<ConfigSnapshot> configSnapshotProvider, Provider<NameCharFilter> nameCharFilterProvider, Provider<AlphanumericCharFilter> alphanumericCharFilterProvider) {
    this.configSnapshotProvider = configSnapshotProvider;
    this.nameCharFilterProvider = nameCharFilterProvider;
    this.alphanumericCharFilterProvider = alphanumericCharFilterProvider;
  }

  @Override
  public NameRule get() {
    // Arguments are evaluated left to right: snapshot first, then the name filter, then the
    // alphanumeric filter.
    return provideComponent(configSnapshotProvider.get(), nameCharFilterProvider.get(), alphanumericCharFilterProvider.get());
  }

    /**
     * Passes the snapshot and both filters to PnrNameRules.createRules. The result, wrapped by
     * Preconditions.checkNotNullFromProvides, is returned as the name rule.
     */
    public static NameRule provideComponent(ConfigSnapshot configSnapshot,
                                                   NameCharFilter nameCharFilter,
                                                   AlphanumericCharFilter alphanumericCharFilter) {
        // checkNotNullFromProvides throws if createRules returns null, so get() never hands out a
        // null rule.
        return Preconditions.checkNotNullFromProvides(
                PnrNameRules.createRules(configSnapshot, nameCharFilter, alphanumericCharFilter));
    }
}
