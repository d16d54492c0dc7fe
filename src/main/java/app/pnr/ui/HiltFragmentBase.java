package app.pnr.ui;

import Gy.g_2;

import Jy.c_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixlelia.lhgroupapp.login.pnr.retrieval.PnrRetrievalFragment;

import ui.fragment.BaseFragment;

/**
 * Builds its wrapped context and injects on the first attach; later attaches reuse both.
 */
public abstract class HiltFragmentBase extends BaseFragment implements c_2 {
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
        // Holds on first attach, when no wrapper exists yet, and on re-attach to the same
        // activity; a retained fragment moved elsewhere fails it.
        Jy.d_2.d(contextWrapper == null || activity2 == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    private void ensureComponentContext() {
        // Runs once per instance, and the flag keeps Cy.a_2.a's result for that first context.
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
        // Double-checked locking; the volatile field makes a manager built under the lock visible
        // to other threads.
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
        // Set before injecting, so both onAttach overloads together still inject once.
        if (!this.injected) {
            this.injected = true;
            ((PnrRetrievalInjector) M1()).inject((PnrRetrievalFragment) Jy.e_2.a(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, with nothing recorded, return null rather than wrap a null context.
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
        // Cloning makes inflated views use the wrapped context.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }
}
