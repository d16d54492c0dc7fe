/*
 * Hilt base for JalbeLixFragment. On attach it wraps the host context once and then injects the
 * fragment through the component from generatedComponent(), which a lazily created
 * FragmentComponentManager supplies. getContext() and onGetLayoutInflater() hand out
 * component-aware contexts so views and lookups see them. The default ViewModel factory is routed
 * through DefaultViewModelFactories. Both onAttach overloads run initializeContext before
 * injectFragment.
 */
package app.profile.packinglist;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import app.resource.ComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixlelia.lhgroupapp.profile.jalbelix.JalbeLixFragment;

public abstract class JalbeLixFragmentBase extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by initializeContext and then reused; null until the first attach or getContext()
   * call.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured together with contextWrapper and never updated afterwards.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so the unlocked first check in componentManager() sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectFragment();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity fails with IllegalStateException, since
    // contextWrapper would still wrap the first one.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContext();
    injectFragment();
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The outer check skips the lock once the manager is set; the inner
    // check stops two threads that both saw null from creating two managers.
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
   * Creates a new component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    // Called at most once, under componentLock, from componentManager(); a subclass may override
    // it to supply a different manager.
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    // The flag keeps injection to one run even if both onAttach overloads are invoked.
    if (!injected) {
      injected = true;
      ((JalbeLixView) generatedComponent()).inject((JalbeLixFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once disableGetContextFix is true, the earlier wrapper is returned even when super has no
    // context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory into DefaultViewModelFactories.getFragmentFactory and returns
    // what that builds.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning leaves the original inflater intact, while inflated views get the context from
    // FragmentComponentManager.createContextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
