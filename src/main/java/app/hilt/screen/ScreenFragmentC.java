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
 * Base whose first attach fills a SecondScreenFragment and keeps one wrapper context.
 */
public abstract class ScreenFragmentC extends BaseScreenFragment {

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
        d_2.d(existing == null || g_2.d(existing) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        attachContext();
        inject();
    }

    private void attachContext() {
        // Built once, so later attaches keep the first wrapper.
        if (componentContext == null) {
            Context ctx = super.getContext();
            componentContext = g_2.b(ctx, this);
            hasAppContext = Cy.a_2.a(ctx);
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so the second onAttach overload does not inject
            // again.
            injected = true;
            c_2 holder = (c_2) e_2.a(this);
            SecondScreenInjector injector = (SecondScreenInjector) holder.M1();
            SecondScreenFragment target = (SecondScreenFragment) e_2.a(this);
            injector.injectSecondScreen(target);
        }
    }

    @Override
    public Context getContext() {
        Context host = super.getContext();
        // Null before attach unless the flag captured at the first attach is set.
        if (host == null && !hasAppContext) {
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
