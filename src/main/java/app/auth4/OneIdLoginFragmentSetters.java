/*
 * Static helpers that assign the navigator and the ProfilePresenter directly to
 * OneIdLoginFragment's fields, one field per call, with nothing else changed.
 */
package app.auth4;

import app.navigation7.AppNavigator;

import com.ixlelia.lhgroupapp.login.profile.OneIdLoginFragment;

public final class OneIdLoginFragmentSetters {

  public static void setGlobalNavigator(
      OneIdLoginFragment instance, AppNavigator globalNavigator) {
	instance.globalNavigator = globalNavigator;
  }

  public static void setUiComponent(
      OneIdLoginFragment instance, ProfilePresenter uiComponent) {
	instance.uiComponent = uiComponent;
  }

}
