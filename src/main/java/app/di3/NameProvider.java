/*
 * Supplies an injectable String: get() takes an AppInfo from its provider and returns
 * getAppPackageName(), throwing NullPointerException if that value is null.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class NameProvider implements Factory<String> {
  private final Provider<AppInfo> appInfoProvider;

  public NameProvider(Provider<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public String get() {
    return provideName(appInfoProvider.get());
  }

    public static String provideName(AppInfo appInfo) {
        return Preconditions.checkNotNullFromProvides(appInfo.getAppPackageName());
    }
}
