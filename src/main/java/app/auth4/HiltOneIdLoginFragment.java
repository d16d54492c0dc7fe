/*
 * Gives OneIdLoginFragment its Hilt injection. On attach, the fragment wraps its host context with
 * FragmentComponentManager. Then, once per instance, it casts the lazily built manager's generated
 * component to OneIdLoginFragmentInjector and injects itself as OneIdLoginFragment. getContext
 * hands out that same wrapper, and the layout inflater is cloned into a fresh wrapper, so both
 * context routes pass through the component manager. Each onAttach overload builds the wrapper
 * before it injects.
 */
package app.auth4;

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

import com.ixlelia.lhgroupapp.login.profile.OneIdLoginFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltOneIdLoginFragment extends BaseFragment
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
    // Guards against reuse across activities: once a wrapper exists, the activity found behind it
    // must be the one now attaching, so a retained fragment moved to a new activity fails here
    // instead of keeping the old wrapper.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNeeded();
  }

  private void initializeComponentContext() {
    // Built only once; disableGetContextFix reflects the first context and is never recomputed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile read skips the lock after creation, and the second check
   * under the lock stops two racing threads from both building a manager.
   */
  public final FragmentComponentManager getComponentManager() {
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
   * Override hook; getComponentManager calls it at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    // The flag is set before injecting, so attaching through both onAttach overloads injects only
    // once; it is never cleared, so a later reattach skips injection.
    if (!injected) {
      injected = true;
      ((OneIdLoginFragmentInjector) generatedComponent()).injectOneIdLoginFragment(
      	(OneIdLoginFragment) UnsafeCasts.unsafeCast(this)
      );
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless FragmentGetContextFix disabled that check; otherwise always
    // returns the wrapper rather than the raw context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped so ViewModels can come from DefaultViewModelFactories.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clones the superclass inflater with a component context wrapper built around it, so views it
    // inflates get that wrapper as their context.
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }
}
