/*
 * Turns the more menu's single navigation flag from a Bundle into an immutable holder.
 */
package app.moremenu.inject;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The more menu's navigation arguments. Without the key, no navigation follows the login.
 */
public final class MoreMenuFragmentArgs implements NavArgs {
    private final boolean navigateAfterLogin;

    public MoreMenuFragmentArgs(boolean navigateAfterLogin) {
        this.navigateAfterLogin = navigateAfterLogin;
    }

    public static MoreMenuFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(MoreMenuFragmentArgs.class.getClassLoader());
        // Only a present, true key gives true: a bundle without navigate_after_login, or with it
        // set to false, yields false.
        boolean navigateAfterLogin = bundle.containsKey("navigate_after_login") && bundle.getBoolean("navigate_after_login");
        return new MoreMenuFragmentArgs(navigateAfterLogin);
    }

    public boolean getNavigateAfterLogin() {
        return navigateAfterLogin;
    }
}
