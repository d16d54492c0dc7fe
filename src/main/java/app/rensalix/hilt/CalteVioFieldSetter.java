/*
 * Two static setters write a DialogHandler and an AppNavigator straight into a CalteVioFragment;
 * each call overwrites the earlier value.
 */
package app.rensalix.hilt;

import app.dialogs.DialogHandler;

import app.navigation7.AppNavigator;

import com.ixlelia.lhgroupapp.onboarddelightsmenu.CalteVioFragment;

public final class CalteVioFieldSetter {
    public static void setDialogHandler(CalteVioFragment target, DialogHandler value) {
        target.dialogHandler = value;
    }

    public static void setNavigator(CalteVioFragment target, AppNavigator value) {
        target.navigator = value;
    }
}
