package app.hilt.fragment2;

import Gy.g_2;
import Jy.c_2;
import Jy.d_2;
import Jy.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.hilt.screen.BaseScreenFragment;

/**
 * Base for a fragment whose fields are filled on the first attach. Views inflated here and callers
 * of getContext() get the same kept wrapper.
 */
public abstract class HiltFragment extends BaseScreenFragment {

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
        ContextWrapper current = componentContext;
        // A re-attach must resolve to the same activity the stored wrapper was built for.
        d_2.d(
                current == null || g_2.d(current) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        attachContext();
        inject();
    }

    private void attachContext() {
        ContextWrapper wrapper = componentContext;
        // Built once and kept, so a later attach never replaces the wrapper.
        if (wrapper == null) {
            Context base = super.getContext();
            wrapper = g_2.b(base, this);
            componentContext = wrapper;
            hasAppContext = Cy.a_2.a(base);
        }
    }

    // Runs member injection only once, on the first attach.
    @Override
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so the second onAttach overload, which runs on the
            // same attach, does not inject again.
            injected = true;
            c_2 holder = (c_2) e_2.a(this);
            FragmentInjector injector = (FragmentInjector) holder.M1();
            LegacyMigrationDialog target = (LegacyMigrationDialog) e_2.a(this);
            injector.injectFragment(target);
        }
    }

    @Override
    public Context getContext() {
        // Null before attach unless the flag captured at the first attach is set. In that case the
        // kept wrapper is returned.
        if (super.getContext() == null && !hasAppContext) {
            return null;
        }
        attachContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes inflated views see the wrapper context.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }
}
