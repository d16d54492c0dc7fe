package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import androidx.fragment.app.K_2;
import androidx.fragment.app.u_2;

public final class FragmentProvider implements Factory<K_2> {
  private final Provider<ActivityHelper> helperProvider;
  private final Provider<u_2> activityProvider;

  public FragmentProvider(Provider<ActivityHelper> helperProvider, Provider<u_2> activityProvider) {
    this.helperProvider = helperProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public K_2 get() {
    return provideFragment(helperProvider.get(), activityProvider.get());
  }

    /**
     * Holds no state; returns the helper's fragment manager for this activity.
     */
    public static K_2 provideFragment(ActivityHelper helper, u_2 activity) {
        return Preconditions.checkNotNullFromProvides(helper.getSupportFragmentManager2(activity));
    }
}
