/*
 * Supplies a NavController: get() fetches an ActivityHelper and a FragmentActivity and returns
 * helper.createNavigator(activity), rejecting a null result with NullPointerException.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import androidx.fragment.app.FragmentActivity;

import androidx.navigation.NavController;

public final class ControllerProvider implements Factory<NavController> {
  private final Provider<ActivityHelper> helperProvider;
  private final Provider<FragmentActivity> activityProvider;

  public ControllerProvider(Provider<ActivityHelper> helperProvider, Provider<FragmentActivity> activityProvider) {
    this.helperProvider = helperProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public NavController get() {
    return provideController(helperProvider.get(), activityProvider.get());
  }

    public static NavController provideController(ActivityHelper helper, FragmentActivity activity) {
        // The activity provider is read on every get(), so the controller is created from whatever
        // activity that provider returns at that moment.
        return Preconditions.checkNotNullFromProvides(helper.createNavigator(activity));
    }
}
