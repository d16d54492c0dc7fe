/*
 * Static helpers that assign the HelpUiComponent and the navigator directly to HelpFragment's
 * fields, one field per call.
 */
package app.help;

import app.navigation7.AppNavigator;

import com.ixlelia.lhgroupapp.feedback.help.HelpFragment;

public final class HelpFragmentSetters {

  public static void setHelpUiComponent(HelpFragment instance, HelpUiComponent helpUiComponent) {
	instance.helpUiComponent = helpUiComponent;
  }

  public static void setNavigator(
      HelpFragment instance, AppNavigator navigator) {
	instance.navigator = navigator;
  }

}
