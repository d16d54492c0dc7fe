/*
 * Gives a ComposeFragment a component context, a lazily built FragmentComponentManager and
 * one-time injection. The first attach wraps the host context and records the getContext-fix flag.
 * inject() then asks generatedComponent() for a CalteVioInjector, which builds the manager on
 * first use, and passes this fragment as a CalteVioFragment, while the ViewModel factory and
 * inflater also go through Hilt helpers.
 */
package app.rensalix.hilt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.resource.ComposeFragment;

import com.ixlelia.lhgroupapp.onboarddelightsmenu.CalteVioFragment;

/**
 * Unlike the other bases, this fragment owns its component manager and serves generatedComponent() itself.
 * inject() therefore casts its own generatedComponent() result.
 */
public abstract class CalteVioHiltFragment extends ComposeFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile, so a thread that reads it as non-null outside the lock also sees a fully
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach runs first so super.getContext() has a base to wrap; the component is
        // fetched afterwards inside inject().
        attachContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existing = componentContext;
        // Example: a wrapper made for activity X, then activity Y attaches, and checkState fails
        // with this message.
        Preconditions.checkState(existing == null || FragmentComponentManager.findActivity(existing) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        attachContext();
        inject();
    }

    private void attachContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager through componentManager().
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    @Override public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Re-checked under the lock so two threads racing here still create only one
                    // manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Override hook for the manager; componentManager() calls it at most once, under
     * componentLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before fetching the component, so a later attach never reinjects.
            injected = true;
            CalteVioInjector injector = (CalteVioInjector) generatedComponent();
            CalteVioFragment fragment = (CalteVioFragment) UnsafeCasts.unsafeCast(this);
            injector.injectCalteVio(fragment);
        }
    }

    @Override
    public Context getContext() {
        // Detached with the fix on gives null; with the fix disabled, the wrapper from the first
        // attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        attachContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the parent's factory to DefaultViewModelFactories.getFragmentFactory and returns the result.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper per call, built around the inflater rather than the cached
        // componentContext.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }
}
