/*
 * Supplies an injectable String: get() takes an AppInfo from its provider and returns
 * getFlavorCode(), throwing NullPointerException when that value is null.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class TitleProvider implements Factory<String> {
  private final Provider<AppInfo> appInfoProvider;

  public TitleProvider(Provider<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public String get() {
    return provideTitle(appInfoProvider.get());
  }

    public static String provideTitle(AppInfo appInfo) {
        return Preconditions.checkNotNullFromProvides(appInfo.getFlavorCode());
    }
}
