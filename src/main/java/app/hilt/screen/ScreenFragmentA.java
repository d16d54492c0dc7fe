/*
 * Adds a component-aware context and one-time member injection to a BaseDialogFragment. On attach
 * it wraps the host context once and records the getContext-fix flag from that same context. It
 * then injects by passing itself, cast to BaseScreenFragment, to the ScreenInjector returned by
 * generatedComponent().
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

import dialog.BaseDialogFragment;

public abstract class ScreenFragmentA extends BaseDialogFragment {

    /**
     * Null until the first attach; after that it is reused, and both getContext() and the attach
     * check read it.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so the base context exists; context setup and injection are
        // each guarded and run at most once.
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existing = componentContext;
        // Compares the activity behind the stored wrapper with the attaching one; a null wrapper
        // means first attach, so the check passes.
        Preconditions.checkState(existing == null || FragmentComponentManager.findActivity(existing) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The flag flips before the injector call, so any later attach leaves the fields as
            // first injected.
            injected = true;
            ((ScreenInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectScreen((BaseScreenFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }
}
