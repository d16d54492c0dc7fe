package app.pnr.ui;

import com.ixlelia.lhgroupapp.login.pnr.retrieval.PnrRetrievalFragment;

import app.navigation7.AppNavigator;

public final class PnrRetrievalFragmentInjections {
    /**
     * setDependency stores the navigator; setNavigator stores the UiComponent, not a navigator.
     */
    public static void setDependency(PnrRetrievalFragment instance, AppNavigator navigator) {
        instance.globalNavigator = navigator;
    }

    public static void setNavigator(PnrRetrievalFragment instance, UiComponent uiComponent) {
        instance.uiComponent = uiComponent;
    }
}
