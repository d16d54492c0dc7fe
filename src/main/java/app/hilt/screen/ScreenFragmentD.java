package app.hilt.screen;

import Gy.g_2;
import Jy.c_2;
import Jy.d_2;
import Jy.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base whose first attach fills a ThirdScreenFragment and keeps one wrapper context.
 */
public abstract class ScreenFragmentD extends BaseScreenFragment {

    private ContextWrapper componentContext;
    private boolean hasAppContext;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existing = componentContext;
        // A re-attach must resolve to the same activity the stored wrapper was built for.
        d_2.d(existing == null || g_2.d(existing) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        attachContext();
        inject();
    }

    private void attachContext() {
        // Built once, so later attaches keep the first wrapper.
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = g_2.b(base, this);
            hasAppContext = Cy.a_2.a(base);
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so the second onAttach overload does not inject
            // again.
            injected = true;
            c_2 provider = (c_2) e_2.a(this);
            ThirdScreenInjector injector = (ThirdScreenInjector) provider.M1();
            ThirdScreenFragment host = (ThirdScreenFragment) e_2.a(this);
            injector.injectThirdScreen(host);
        }
    }

    @Override
    public Context getContext() {
        Context ctx = super.getContext();
        // Null before attach unless the flag captured at the first attach is set.
        if (ctx == null && !hasAppContext) {
            return null;
        }
        attachContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gives inflated views the wrapper context.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }
}
