/*
 * Supplies GoToUpdateDialog with its dependencies. On attach it wraps the host context, then casts
 * the generated component to GoToUpdateDialogInjector and calls injectGoToUpdateDialog on this
 * object. The component lives in a FragmentComponentManager made on first request with
 * double-checked locking. Callers of getContext and of the layout inflater get wrapped contexts,
 * tying view code to the same component. The wrapper is made once and never replaced.
 */
package app.dialogs;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.hilt.screen.ScreenBase;

public abstract class BaseHiltSheet extends ScreenBase
    implements GeneratedComponentManagerHolder {

  /**
   * The fragment's component manager, made once on first use (the component that injectOnce reads).
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Made on the first ensureContext from the context present at that moment; getContext returns it
   * rather than the raw host context.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * Guards injectOnce; no code here resets it, so a detach and re-attach keep the first injection.
   */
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
    // Example: the fragment is attached to activity A, then to A'. The wrapper still leads to A,
    // so the identity test fails and the check turns the attach away.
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
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field lets threads skip the lock once it is set; the inner null test keeps the
    // manager unique.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((GoToUpdateDialogInjector)
              ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectGoToUpdateDialog(((GoToUpdateDialog) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // While detached, null unless disableGetContextFix was set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cachedLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return cachedLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(cachedLayoutInflater, this));
  }
}
