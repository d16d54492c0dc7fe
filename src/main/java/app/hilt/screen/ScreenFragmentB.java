/*
 * Attaches a BaseScreenFragment to its component. The first attach wraps the host context via
 * FragmentComponentManager and caches the getContext-fix flag. inject() then hands this fragment,
 * as a FirstScreenFragment, to the FirstScreenInjector from generatedComponent(), and later
 * attaches reuse the wrapper and skip injection.
 */
package app.hilt.screen;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class ScreenFragmentB extends BaseScreenFragment {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads may run for one attach; the null check in attachContext and the
        // injected flag turn the second pass into a no-op.
        attachContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existing = componentContext;
        // Example: a wrapper built for activity X passes when X attaches again and fails here if
        // activity Y attaches.
        Preconditions.checkState(existing == null || FragmentComponentManager.findActivity(existing) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        attachContext();
        inject();
    }

    private void attachContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(base, this);
            // Read from the same base context as the wrapper and never updated after the first
            // attach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(base);
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            GeneratedComponentManagerHolder hostComp = (GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this);
            FirstScreenInjector contributor = (FirstScreenInjector) hostComp.generatedComponent();
            FirstScreenFragment fragment = (FirstScreenFragment) UnsafeCasts.unsafeCast(this);
            contributor.injectFirstScreen(fragment);
        }
    }

    @Override
    public Context getContext() {
        Context base = super.getContext();
        // A null base means the fragment is detached: null is returned unless the fix is disabled,
        // in which case the cached wrapper is returned.
        if (base == null && !disableGetContextFix) {
            return null;
        }
        attachContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
