package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import android.view.View;

import androidx.fragment.app.u_2;

public final class ViewProvider implements Factory<View> {
  private final Provider<ActivityHelper> helperProvider;
  private final Provider<u_2> activityProvider;

  public ViewProvider(Provider<ActivityHelper> helperProvider, Provider<u_2> activityProvider) {
    this.helperProvider = helperProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public View get() {
    return provideView(helperProvider.get(), activityProvider.get());
  }

    /**
     * Holds no state; the root view is looked up through the helper each call.
     */
    public static View provideView(ActivityHelper helper, u_2 activity) {
        return Preconditions.checkNotNullFromProvides(helper.getRootView(activity));
    }
}
