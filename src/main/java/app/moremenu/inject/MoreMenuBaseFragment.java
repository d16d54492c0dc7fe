package app.moremenu.inject;

import Jy.c_2;

import app.component.ComponentContextHelper;

import app.component.InjectorProvider;

import app.component.PreconditionUtil;

import app.state2.BundleStateFragment;

import app.util.ContextHelper;

import app.viewmodel.ViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixlelia.lhgroupapp.moreMenu.MoreMenuFragment;

public abstract class MoreMenuBaseFragment extends BundleStateFragment implements c_2 {

    /**
     * Volatile so the double-checked creation below publishes a fully built helper to other
     * threads.
     */
    private volatile ComponentContextHelper componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean contextWrapperRetained;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection. Later attaches skip both steps once done.
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;

        // A second attach from a different activity fails, so this fragment must not be retained
        // across activities.
        PreconditionUtil.checkState(wrapper == null || ComponentContextHelper.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();
        inject();
    }

    private void initializeContext() {
        // Only the first call builds the wrapper. Later calls keep it.
        if (componentContext == null) {
            componentContext = ComponentContextHelper.createContextWrapper(super.getContext(), this);
            contextWrapperRetained = ContextHelper.isContextWrapperRetained(super.getContext());
        }
    }

    @Override
    public final Object M1() {
        return componentManager().generatedComponent();
    }

    public final ComponentContextHelper componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected ComponentContextHelper createComponentManager() {
        return new ComponentContextHelper(this);
    }

    protected void inject() {
        // Marked before injecting, so a failed injection is not attempted again.
        if (!injected) {
            injected = true;
            ((MoreMenuInjector) M1()).inject(
                    (MoreMenuFragment) InjectorProvider.getOwner(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when detached and the wrapper is not marked retained.
        if (super.getContext() == null && !contextWrapperRetained) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createDefaultFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see the helper-built context, not the plain one.
        return defaultInflater.cloneInContext(ComponentContextHelper.createInflater(defaultInflater, this));
    }
}
