package app.rensalix.hilt;

import Gy.g_2;
import Jy.c_2;
import Jy.d_2;
import Jy.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.resource.ComposeFragment;

import com.ixlelia.lhgroupapp.onboarddelightsmenu.CalteVioFragment;

/**
 * Unlike the other bases, this fragment owns its component manager and serves M1() itself.
 * inject() therefore casts its own M1() result.
 */
public abstract class CalteVioHiltFragment extends ComposeFragment implements c_2 {

    private ContextWrapper componentContext;
    private boolean hasAppContext;
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existing = componentContext;
        // A re-attach must resolve to the same activity the stored wrapper was built for.
        d_2.d(existing == null || g_2.d(existing) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        attachContext();
        inject();
    }

    private void attachContext() {
        // Built once, so a later attach keeps the first wrapper.
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            hasAppContext = Cy.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object M1() {
        // The first call creates the manager through componentManagerInstance().
        return componentManagerInstance().M1();
    }

    // Lazily creates the component manager with double-checked locking.
    public final g_2 componentManagerInstance() {
        // The unlocked read relies on the volatile field. Without volatile, another thread could
        // see a half-built manager.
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
     * Subclasses may override this. It runs at most once per instance, under componentLock.
     */
    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set first, so the second onAttach overload does not inject again.
            injected = true;
            CalteVioInjector injector = (CalteVioInjector) M1();
            CalteVioFragment fragment = (CalteVioFragment) e_2.a(this);
            injector.injectCalteVio(fragment);
        }
    }

    @Override
    public Context getContext() {
        // Null before attach unless the flag captured at the first attach is set.
        if (super.getContext() == null && !hasAppContext) {
            return null;
        }
        attachContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the parent's factory to Fy.a_2.b and returns the result.
        return Fy.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes inflated views see the wrapper context.
        return base.cloneInContext(g_2.c(base, this));
    }
}
