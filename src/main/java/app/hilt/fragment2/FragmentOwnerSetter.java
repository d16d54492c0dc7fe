/*
 * Static helper that writes a navigator straight into a LegacyMigrationDialog's field.
 */
package app.hilt.fragment2;

import app.navigation7.AppNavigator;

public final class FragmentOwnerSetter {
    public static void setNavigator(LegacyMigrationDialog target, AppNavigator navigator) {
        target.navigator = navigator;
    }
}
