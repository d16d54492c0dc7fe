/*
 * Supplies a List<String> taken from AppInfo.getCertificateHashes() on each get() call.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import java.util.List;

public final class StringListProvider implements Factory<List<String>> {
  private final Provider<AppInfo> appInfoProvider;

  public StringListProvider(Provider<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public List<String> get() {
    return provideStringList(appInfoProvider.get());
  }

    public static List<String> provideStringList(AppInfo appInfo) {
        // Only null is rejected, with NullPointerException; an empty list passes through, and this
        // method makes no copy of the list.
        return Preconditions.checkNotNullFromProvides(appInfo.getCertificateHashes());
    }
}
