/*
 * Assigns the navigator and UI component dependencies straight to MoreMenuFragment fields; nulls
 * are stored unchecked.
 */
package app.moremenu.inject;

import app.navigation7.AppNavigator;

import com.ixlelia.lhgroupapp.moreMenu.MoreMenuFragment;

public final class MoreMenuFieldInjector {
    public static void injectNavigator(MoreMenuFragment fragment, AppNavigator appNavigator) {
        fragment.navigator = appNavigator;
    }

    public static void injectUiComponent(MoreMenuFragment fragment, MoreMenuFragmentUiComponent uiComponent) {
        fragment.uiComponent = uiComponent;
    }
}
