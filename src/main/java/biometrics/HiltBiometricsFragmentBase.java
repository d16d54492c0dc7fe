/*
 * Hooks Hilt field injection into a ComposeFragment subclass that must be a
 * StarBiometricsFragment, because inject() casts this to that type. On attach it makes one
 * ContextWrapper tied to this fragment, then the component of a lazily built
 * FragmentComponentManager, cast to BiometricsFragmentInjector, fills the fields.
 */
package biometrics;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.resource.ComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixlelia.lhgroupapp.moreMenu.subPage.startBiometrics.StarBiometricsFragment;

public abstract class HiltBiometricsFragmentBase extends ComposeFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * If true, getContext still returns the wrapper once the host context is gone; otherwise it
     * returns null then.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads reach inject(); this flag makes the injection happen only once per
     * instance.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Activity activity2 = null;
        // A second attach must come from the same activity the wrapper was built around; a
        // different one makes checkState throw IllegalStateException.
        if (contextWrapper != null) {
            activity2 = FragmentComponentManager.findActivity(contextWrapper);
        }
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || activity2 == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    private void ensureComponentContext() {
        // Only the first call builds the wrapper; the flag stores isFragmentGetContextFixDisabled for that context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // Taken only while componentManager is null; the re-check inside stops two threads
            // from each building a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Flag goes up before the component call, so re-entry returns at once and a throwing
            // injection is not retried.
            this.injected = true;
            ((BiometricsFragmentInjector) generatedComponent()).inject((StarBiometricsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Example: detached, super.getContext() is null, so with the flag false this returns null;
        // with it true the stored wrapper comes back instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a wrapper linked to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
