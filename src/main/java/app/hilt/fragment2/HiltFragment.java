/*
 * Gives a BaseScreenFragment a component-aware context and one-time member injection. Attaching
 * wraps the host context once with FragmentComponentManager and notes whether the getContext fix
 * is off. It then passes this fragment, cast to LegacyMigrationDialog, to the FragmentInjector
 * from generatedComponent(), and getContext() and onGetLayoutInflater() hand out wrapped contexts.
 */
package app.hilt.fragment2;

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

import app.hilt.screen.BaseScreenFragment;

public abstract class HiltFragment extends BaseScreenFragment {

    /**
     * Built on the first attach and kept; a later attach reuses it rather than wrapping again.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach comes first so super.getContext() is already set when the wrapper is
        // built.
        attachContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = componentContext;
        // Example: attach to activity X, detach, then reattach to X and the check passes; reattach
        // to activity Y and checkState fails with this message.
        Preconditions.checkState(
                current == null || FragmentComponentManager.findActivity(current) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        attachContext();
        inject();
    }

    private void attachContext() {
        ContextWrapper wrapper = componentContext;
        if (wrapper == null) {
            Context base = super.getContext();
            wrapper = FragmentComponentManager.createContextWrapper(base, this);
            componentContext = wrapper;
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(base);
        }
    }

    // Runs member injection only once, on the first attach.
    @Override
    protected void inject() {
        if (!injected) {
            // Set before injecting, so if the other onAttach overload also runs, injection is not
            // repeated.
            injected = true;
            GeneratedComponentManagerHolder holder = (GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this);
            FragmentInjector injector = (FragmentInjector) holder.generatedComponent();
            LegacyMigrationDialog target = (LegacyMigrationDialog) UnsafeCasts.unsafeCast(this);
            injector.injectFragment(target);
        }
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null, so null is returned unless the fix is disabled,
        // in which case the old wrapper comes back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        attachContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
