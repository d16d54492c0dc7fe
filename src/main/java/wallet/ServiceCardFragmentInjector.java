/*
 * Writes the helper and the navigator straight into ServiceCardFragment fields, with no checks; a
 * repeated call replaces the earlier value.
 */
package wallet;

import com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardFragment;

import app.navigation7.AppNavigator;

public final class ServiceCardFragmentInjector {

    public static void injectGoogleWalletHelper(ServiceCardFragment fragment, GoogleWalletHelper helper) {
        fragment.googleWalletHelper = helper;
    }

    public static void injectNavigator(ServiceCardFragment fragment, AppNavigator navigator) {
        fragment.navigator = navigator;
    }
}
