package app.voucher2;

import Gy.g_2;

import Jy.e_2;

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
public abstract class HiltVoucherFragment extends ComposeFragment implements Jy.c_2 {
    private ContextWrapper baseContext;
    /**
     * Set only when the wrapper is built; while true, getContext returns the wrapper even if
     * super.getContext() is null.
     */
    private boolean contextReady;
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads inject, so this flag keeps injection to one run.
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
        // A second attach passes only if no wrapper exists yet or g_2.d(baseContext) is this same
        // activity.
        boolean hiltCanCheckFragment =
                baseContext == null || g_2.d(baseContext) == activity;
        Jy.d_2.d(
                hiltCanCheckFragment,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureBaseContext();
        injectVoucherFragment();
    }

    /**
     * Builds the wrapper once; a later attach keeps the first one.
     */
    private void ensureBaseContext() {
        if (baseContext == null) {
            baseContext = g_2.b(super.getContext(), this);
            contextReady = Cy.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object M1() {
        return getComponentManager().M1();
    }

    public final g_2 getComponentManager() {
        // Double-checked locking. The field is volatile, so the unlocked read sees a fully built
        // manager.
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
    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void injectVoucherFragment() {
        // The flag is never reset, so a re-attach does not inject again.
        if (!injected) {
            injected = true;
            ((VoucherInjector) M1()).injectVoucher((VoucherFragment) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless a wrapper was already marked ready.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureBaseContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Fy.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so inflated views get the context from g_2.c.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }
}
