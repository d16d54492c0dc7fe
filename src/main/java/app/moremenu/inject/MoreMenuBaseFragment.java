/*
 * Wires a MoreMenuFragment into its generated dependency component with the same sequence used for
 * the flight-status list. On attach, a component-aware context wrapper is built once, then the
 * generated component, cast to MoreMenuInjector, injects fields once. The component manager is
 * created lazily under componentLock with double-checked locking. getContext, the view model
 * factory and the inflater all route through the wrapper or Hilt helpers. A subclass that is not a
 * MoreMenuFragment makes inject throw ClassCastException.
 */
package app.moremenu.inject;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.Preconditions;

import app.state2.BundleStateFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixlelia.lhgroupapp.moreMenu.MoreMenuFragment;

public abstract class MoreMenuBaseFragment extends BundleStateFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked null check in componentManager sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Built once on the first attach; it lets a later attach be checked against the original
     * activity.
     */
    private ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper even while the fragment is detached.
     */
    private boolean disableGetContextFix;
    /**
     * Keeps injection to a single run although both onAttach overloads call inject.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;

        // Throws if the fragment is reattached to an activity other than the one inside the
        // existing wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();
        inject();
    }

    private void initializeContext() {
        // Only the first call does any work; the wrapper and the flag come from the same host
        // context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The outer check avoids locking once the manager exists; the inner one, under the lock,
        // prevents a second creation by a racing thread.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Overridable hook for the manager; componentManager calls it at most once, under the lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Because the flag is set first, an injection that throws will not be attempted again.
            injected = true;
            ((MoreMenuInjector) generatedComponent()).inject(
                    (MoreMenuFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Without a host context, returns null unless the fix is disabled, in which case the
        // earlier wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's helper receives the superclass factory as its fallback for creating this
        // fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context that wraps the default inflater together with this
        // fragment's component.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }
}
