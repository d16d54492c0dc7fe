package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import androidx.fragment.app.u_2;

import app.resources5.J_2;

public final class ControllerProvider implements Factory<J_2> {
  private final Provider<ActivityHelper> helperProvider;
  private final Provider<u_2> activityProvider;

  public ControllerProvider(Provider<ActivityHelper> helperProvider, Provider<u_2> activityProvider) {
    this.helperProvider = helperProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public J_2 get() {
    return provideController(helperProvider.get(), activityProvider.get());
  }

    /**
     * Holds no state; a navigator is created by the helper on each call.
     */
    public static J_2 provideController(ActivityHelper helper, u_2 activity) {
        return Preconditions.checkNotNullFromProvides(helper.createNavigator(activity));
    }
}
