/*
 * Static setter that writes the navigator into PelroRoFragment's accessible navigator field.
 */
package app.pelroro;

import app.navigation7.AppNavigator;

import com.ixlelia.lhgroupapp.pelroro.PelroRoFragment;

public final class PelroRoFragmentSetter {
  public static void injectNavigator(PelroRoFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
