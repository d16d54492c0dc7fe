/*
 * Static setters storing an AppNavigator and a UiComponent into PnrRetrievalFragment fields; they
 * check nothing, so null is stored as given, and call order is free.
 */
package app.pnr.ui;

import com.ixlelia.lhgroupapp.login.pnr.retrieval.PnrRetrievalFragment;

import app.navigation7.AppNavigator;

public final class PnrRetrievalFragmentInjections {
    /**
     * Each setter writes the fragment field it is named after.
     */
    public static void setGlobalNavigator(PnrRetrievalFragment instance, AppNavigator navigator) {
        instance.globalNavigator = navigator;
    }

    public static void setUiComponent(PnrRetrievalFragment instance, UiComponent uiComponent) {
        instance.uiComponent = uiComponent;
    }
}
