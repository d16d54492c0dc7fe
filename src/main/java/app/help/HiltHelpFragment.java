/*
 * Gives HelpFragment its Hilt injection. Attaching wraps the host context through
 * FragmentComponentManager. Then, once per instance, the fragment takes the generated component
 * from a lazily created manager, casts it to HelpFragmentInjector and injects itself as
 * HelpFragment. The wrapper is what getContext returns, and inflation uses a clone of the inflater
 * set in a new wrapper, so both context paths go through the component manager. Both onAttach
 * overloads create the wrapper before injecting.
 */
package app.help;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.fragment.BaseFragment;

import com.ixlelia.lhgroupapp.feedback.help.HelpFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltHelpFragment extends BaseFragment
    implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;
  
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // If a wrapper already exists, the activity behind it must be the one now attaching; a
    // retained fragment reattached to another activity fails this check instead of keeping the old
    // wrapper.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNeeded();
  }

  private void initializeComponentContext() {
    // Created only once; disableGetContextFix is fixed by the first context seen and never updated.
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
    // Double-checked locking: once the volatile field is set, reads skip the lock, and the recheck
    // inside it keeps concurrent callers from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Override hook; getComponentManager invokes it at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    // Setting the flag first means attaching through both onAttach overloads injects only once;
    // the flag is never reset, so reattaching does not inject again.
    if (!injected) {
      injected = true;
      ((HelpFragmentInjector) generatedComponent()).injectHelpFragment(
      	(HelpFragment) UnsafeCasts.unsafeCast(this)
      );
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null unless FragmentGetContextFix disabled that check; otherwise callers
    // always get the wrapper, not the raw context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped so ViewModels can be supplied through DefaultViewModelFactories.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The superclass inflater is cloned with a component context wrapper around it, so views it
    // inflates receive that wrapper as their context.
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }
}
