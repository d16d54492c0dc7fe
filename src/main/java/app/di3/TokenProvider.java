/*
 * Supplies an injectable String: get() takes an AppInfo from its provider and returns
 * getVersionName(), throwing NullPointerException when that value is null.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class TokenProvider implements Factory<String> {
  private final Provider<AppInfo> appInfoProvider;

  public TokenProvider(Provider<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public String get() {
    return provideToken(appInfoProvider.get());
  }

    public static String provideToken(AppInfo appInfo) {
        return Preconditions.checkNotNullFromProvides(appInfo.getVersionName());
    }
}
