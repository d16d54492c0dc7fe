/*
 * Static helper assigning an AppNavigator to OneIdLoginErrorDialog's globalNavigator field.
 */
package app.auth4;

import app.navigation7.AppNavigator;

public final class OneIdLoginFieldSetters {

  public static void setGlobalNavigator(
      OneIdLoginErrorDialog instance, AppNavigator globalNavigator) {
	instance.globalNavigator = globalNavigator;
  }

}
