/*
 * Writes a NavigationHandler straight into HelpCenterFragment's public navigator field, with no
 * null check.
 */
package app.customerservice.state;

import com.ixlelia.lhgroupapp.customerService.HelpCenterFragment;

import navigation.route.NavigationHandler;

public final class HelpCenterFieldInjector {
   public static void setNavigator(HelpCenterFragment fragment, NavigationHandler navigationHandler) {
      fragment.navigator = navigationHandler;
   }
}
