/*
 * Static setters that store an AppUpdateController and an AppNavigator in the matching fields of a
 * GoToUpdateDialog, overwriting any earlier value.
 */
package app.dialogs;

import app.navigation7.AppNavigator;
import app.update.AppUpdateController;

public final class FragmentBindings {
  public static void setInAppUpdateManager(GoToUpdateDialog instance, AppUpdateController inAppUpdateManager) {
    instance.inAppUpdateManager = inAppUpdateManager;
  }

  public static void setNavigator(GoToUpdateDialog instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
