package biometrics;

import Gy.g_2;

import Jy.c_2;

import app.resource.ComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixlelia.lhgroupapp.moreMenu.subPage.startBiometrics.StarBiometricsFragment;

/**
 * Creates its wrapped context and injects on first attach; any later attach reuses them.
 */
public abstract class HiltBiometricsFragmentBase extends ComposeFragment implements c_2 {
    private ContextWrapper componentContext;
    private boolean contextAttached;
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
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
        if (contextWrapper != null) {
            activity2 = g_2.d(contextWrapper);
        }
        // True on first attach, before a wrapper exists, or when re-attached to the same activity;
        // a retained fragment attached to another activity fails it.
        Jy.d_2.d(contextWrapper == null || activity2 == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    private void ensureComponentContext() {
        // Only the first call builds the wrapper; the flag stores Cy.a_2.a for that context.
        if (this.componentContext == null) {
            this.componentContext = g_2.b(super.getContext(), this);
            this.contextAttached = Cy.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object M1() {
        return getComponentManager().M1();
    }

    public final g_2 getComponentManager() {
        // Double-checked locking; volatile ensures a manager created under the lock is seen by
        // other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void inject() {
        // Flag flips before injection, so the two onAttach paths inject only once.
        if (!this.injected) {
            this.injected = true;
            ((BiometricsFragmentInjector) M1()).inject((StarBiometricsFragment) Jy.e_2.a(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Unattached with no recorded context yields null instead of wrapping null.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Fy.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone lets inflated views see the wrapped context.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }
}
