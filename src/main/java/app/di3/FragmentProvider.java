/*
 * Supplies a FragmentManager: get() fetches an ActivityHelper and a FragmentActivity and returns
 * helper.getSupportFragmentManager2(activity).
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

public final class FragmentProvider implements Factory<FragmentManager> {
  private final Provider<ActivityHelper> helperProvider;
  private final Provider<FragmentActivity> activityProvider;

  public FragmentProvider(Provider<ActivityHelper> helperProvider, Provider<FragmentActivity> activityProvider) {
    this.helperProvider = helperProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragment(helperProvider.get(), activityProvider.get());
  }

    public static FragmentManager provideFragment(ActivityHelper helper, FragmentActivity activity) {
        // No caching happens here; each get() asks the helper again for the activity the provider
        // yields, and a null manager raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(helper.getSupportFragmentManager2(activity));
    }
}
