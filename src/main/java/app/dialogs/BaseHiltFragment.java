/*
 * Attach flow for a Compose dialog fragment. Either onAttach overload makes the context wrapper on
 * first use and then calls injectOnce, which casts the generated component to FragmentInjector and
 * passes this object to injectFragment. The component comes from getComponentManager, which builds
 * its manager at most once through the overridable createComponentManager. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory each hand out a Hilt-aware version of
 * what the superclass supplies, so views and ViewModels reach the same component.
 */
package app.dialogs;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.resource.ComposeDialogFragment;

/**
 * Dialog base for AppRefreshedDueToErrorDialog: a wrapped context, a lazily built component and a single
 * injection.
 */
public abstract class BaseHiltFragment extends ComposeDialogFragment
    implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;

  /**
   * Read from the host context on the first ensureContext; it decides whether getContext still
   * returns the wrapper after detach.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Turns away a second attach to another activity: once a wrapper exists, its activity must be
    // the very same instance.
    Preconditions.checkState(
        /* expression= */ wrappedContext == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        /* errorMessage= */ "onAttach called multiple times with different Context!"
            + " Hilt Fragments should not be retained.");
    ensureContext();
    injectOnce();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      // Only the first call sets the wrapper and disableGetContextFix.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Public accessor used by componentManager() and generatedComponent(). A subclass can replace
   * the manager by overriding createComponentManager, which runs under the lock.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    return getComponentManager();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // Marked done before the cast and the inject call, so if either throws, later attaches will
      // not retry.
      injected = true;
      FragmentInjector injector = ((FragmentInjector) generatedComponent());
      // Throws ClassCastException unless this object is an AppRefreshedDueToErrorDialog.
      AppRefreshedDueToErrorDialog unsafeCasted = ((AppRefreshedDueToErrorDialog) UnsafeCasts.unsafeCast(this));
      injector.injectFragment(unsafeCasted);
    }
  }

  @Override
  public Context getContext() {
    // When detached, the wrapper is returned only if disableGetContextFix is set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory in Hilt's fragment factory; the superclass factory is passed in
    // for ViewModels that Hilt does not build.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cachedLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return cachedLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(cachedLayoutInflater, this));
  }
}
