/*
 * Supplies an injectable String: get() takes an AppInfo from its provider and returns
 * getGroupAppPackageName(), and a null value is rejected with a NullPointerException instead of
 * being injected.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CodeProvider implements Factory<String> {
  private final Provider<AppInfo> appInfoProvider;

  public CodeProvider(Provider<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public String get() {
    return provideCode(appInfoProvider.get());
  }

    public static String provideCode(AppInfo appInfo) {
        return Preconditions.checkNotNullFromProvides(appInfo.getGroupAppPackageName());
    }
}
