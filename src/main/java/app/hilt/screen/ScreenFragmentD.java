/*
 * Gives a BaseScreenFragment a component context and one-time injection. The first attach wraps
 * super.getContext() with FragmentComponentManager and records the getContext-fix flag. inject()
 * then gets a ThirdScreenInjector from generatedComponent() and hands it this fragment cast to
 * ThirdScreenFragment, and the inflater is cloned onto a wrapper built from this fragment.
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

public abstract class ScreenFragmentD extends BaseScreenFragment {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Order matters: super.onAttach sets the host, so super.getContext() has a base to wrap.
        attachContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existing = componentContext;
        // Passes on the first attach and on a re-attach to the same activity; a different activity
        // fails here.
        Preconditions.checkState(existing == null || FragmentComponentManager.findActivity(existing) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        attachContext();
        inject();
    }

    private void attachContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(base, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(base);
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The flag goes up before the injector call, so a second attach never injects again.
            injected = true;
            GeneratedComponentManagerHolder provider = (GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this);
            ThirdScreenInjector injector = (ThirdScreenInjector) provider.generatedComponent();
            ThirdScreenFragment host = (ThirdScreenFragment) UnsafeCasts.unsafeCast(this);
            injector.injectThirdScreen(host);
        }
    }

    @Override
    public Context getContext() {
        Context ctx = super.getContext();
        if (ctx == null && !disableGetContextFix) {
            return null;
        }
        attachContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh wrapper around the inflater; only the clone uses it, not
        // componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
