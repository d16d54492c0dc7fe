/*
 * Hilt base for the voucher fragment. On attach it creates a context wrapper once, then injects
 * the fragment through the component that componentManager creates lazily. Both onAttach overloads
 * run the same two steps, and the injected flag turns the second run into a no-op. getContext and
 * onGetLayoutInflater hand out wrapped contexts instead of the raw host context.
 */
package app.voucher2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.resource.ComposeFragment;

import com.ixlelia.lhgroupapp.lorvato.voucher.VoucherFragment;

/**
 * Hilt base class for {@link VoucherFragment}: wraps the fragment context and injects the fragment on attach.
 */
public abstract class HiltVoucherFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper baseContext;
    /**
     * Read from Hilt's flag once, together with the wrapper; when true, getContext keeps returning
     * the wrapper after detach.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile, so the double-checked lazy creation in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so a failed injection is not retried on a later attach.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureBaseContext();
        injectVoucherFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach passes only if no wrapper exists yet or findActivity(baseContext) is this same
        // activity.
        boolean hiltCanCheckFragment =
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity;
        dagger.hilt.internal.Preconditions.checkState(
                hiltCanCheckFragment,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureBaseContext();
        injectVoucherFragment();
    }

    private void ensureBaseContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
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
     * Creates the component manager. Subclasses may override this.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectVoucherFragment() {
        if (!injected) {
            // The cast needs the component to implement VoucherInjector and this object to be a
            // VoucherFragment; otherwise a ClassCastException is thrown.
            injected = true;
            ((VoucherInjector) generatedComponent()).injectVoucher((VoucherFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach, the raw context is null and null is returned; if the fix
        // is disabled, the method falls through to the wrapper instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureBaseContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt handles the view models it knows, and the rest go to
        // the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so inflated views get the context from createContextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
