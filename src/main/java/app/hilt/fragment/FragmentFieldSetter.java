/*
 * Writes an AppNavigator into a RegisterToIxviLiaDialogFragment's navigator field, overwriting any
 * earlier value.
 */
package app.hilt.fragment;

import app.navigation7.AppNavigator;

public final class FragmentFieldSetter {
  public static void setNavigator(RegisterToIxviLiaDialogFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

}
