package dialog;

import Gy.g_2;

import Jy.c_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.ViewModelProvider;

/**
 * Wraps the context and injects on first attach; both are reused on any later attach.
 */
public abstract class HiltBaseFragment extends o_2 implements c_2 {
    private ContextWrapper componentContext;
    private boolean contextAttached;
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Activity activity2 = null;
        if (contextWrapper != null) {
            activity2 = g_2.d(contextWrapper);
        }
        // Holds when no wrapper exists yet or the activity matches; a retained fragment
        // re-attached to another activity fails it.
        Jy.d_2.d(contextWrapper == null || activity2 == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    /**
     * Package-private, so only classes in package dialog can subclass this.
     */
    HiltBaseFragment() {}

    private void ensureComponentContext() {
        // Builds the wrapper once; the flag keeps Cy.a_2.a for that first context.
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
        // Double-checked locking; the volatile write publishes the manager to other threads.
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
        // Set first, so the two onAttach paths never inject twice.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) M1()).inject((BaseDialogFragment) Jy.e_2.a(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null before attach with nothing recorded, instead of wrapping null.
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
        // Cloned so inflation uses the wrapped context.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }
}
