/*
 * Supplies a View: get() fetches an ActivityHelper and a FragmentActivity and returns
 * helper.getRootView(activity).
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class ViewProvider implements Factory<View> {
  private final Provider<ActivityHelper> helperProvider;
  private final Provider<FragmentActivity> activityProvider;

  public ViewProvider(Provider<ActivityHelper> helperProvider, Provider<FragmentActivity> activityProvider) {
    this.helperProvider = helperProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public View get() {
    return provideView(helperProvider.get(), activityProvider.get());
  }

    public static View provideView(ActivityHelper helper, FragmentActivity activity) {
        // Each get() queries the helper afresh, so the view comes from the activity the provider
        // returns at that moment; null raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(helper.getRootView(activity));
    }
}
