/*
 * Static setters that assign the injected navigator and toolbar listener directly to
 * VoucherFragment fields, which must therefore be visible from this package.
 */
package app.voucher2;

import app.navigation2.NavigationActionListener;

import app.navigation7.AppNavigator;

import com.ixlelia.lhgroupapp.lorvato.voucher.VoucherFragment;

public final class VoucherFieldInjectors {

    public static void injectNavigator(VoucherFragment receiver, AppNavigator value) {
        receiver.navigator = value;
    }

    public static void injectToolbarActionsController(VoucherFragment receiver, NavigationActionListener value) {
        receiver.toolbarActionsController = value;
    }
}
