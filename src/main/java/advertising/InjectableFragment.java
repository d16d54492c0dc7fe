/*
 * Base fragment that builds a Hilt component for itself and injects dependencies into the concrete
 * AdvertisingFragment when it attaches. Either onAttach overload first wraps the host context
 * once, then calls injectIfNeeded. That method casts this to AdvertisingFragment and hands it to
 * the generated component through FragmentInjector. The component manager is created lazily and
 * backs both generatedComponent and injection. The stored wrapper is also what getContext returns
 * and what the layout inflater is cloned with, so views and view models resolve through the same
 * component.
 */
package advertising;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.UnsafeCasts;

import app.resource.ComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixlelia.lhgroupapp.advertising.AdvertisingFragment;

public abstract class InjectableFragment extends ComposeFragment implements GeneratedComponentManagerHolder {

    /**
     * Null until the first attach; after that the same wrapper is kept for the fragment's whole
     * life.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so the unsynchronized read in getComponentManager sees a fully built manager made
     * on another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Lets repeated attach callbacks inject only once per instance.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a second attach brings a different activity, since the
        // wrapper from the first attach would still point at the old one.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureContext();
        injectIfNeeded();
    }

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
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
     * Subclasses may override this to supply another manager; the lock and null checks limit it to
     * at most one call per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment's dependencies once per instance.
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so an attach callback that arrives during or after
            // injection skips it; if injection throws, it is not retried.
            injected = true;
            // Throws ClassCastException when the runtime object is not an AdvertisingFragment.
            AdvertisingFragment injectableFragment = (AdvertisingFragment) UnsafeCasts.unsafeCast(this);
            ((FragmentInjector) generatedComponent()).injectFragment(injectableFragment);
        }
    }

    @Override
    public Context getContext() {
        // Null while detached, unless the flag read at first attach is set; then the stored
        // wrapper is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the component wrapper lets views inflated by this fragment reach the
        // fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
