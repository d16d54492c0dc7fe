/*
 * Base dialog fragment that connects a Compose dialog fragment to Hilt and injects
 * MessageCenterDialogFragment members when the fragment attaches. Either onAttach overload first
 * wraps the host context once through attachContext, then calls injectOnce. injectOnce casts the
 * generated component to FragmentInjector and passes the fragment to it. The component manager is
 * created lazily under a lock and shared by injection and generatedComponent. getContext, the
 * layout inflater and the view-model factory all route through the Hilt-wrapped context or
 * factories.
 */
package app.dialog.state;

import app.resource.ComposeDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment extends ComposeDialogFragment implements GeneratedComponentManagerHolder {
  // Lazily initialized on request.
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards the first creation of componentManager so that concurrent callers build only one
   * manager.
   */
  private final Object componentLock = new Object();

  // Whether the members of this fragment have already been injected.
  private boolean injected = false;

  /**
   * Created on first attach and then reused; getContext returns this wrapper instead of the raw
   * host context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read once together with the wrapper; when true, getContext keeps returning the wrapper after
   * detach instead of null.
   */
  private boolean disableGetContextFix;

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    // The superclass onAttach(Context) can itself invoke onAttach(Activity); the null check in
    // attachContext and the injected flag make the repeated steps do nothing the second time.
    super.onAttach(context);

    attachContext();
    injectOnce();
  }

  @SuppressWarnings("deprecation")
  @Override
  @CallSuper
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity than the one its stored
    // wrapper resolves to, because the wrapper and injected members belong to the first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    attachContext();
    injectOnce();
  }

  private void attachContext()
  {
    // Only the first call builds the wrapper, so later attaches keep the original wrapper and
    // flag.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager()
  {
    // Double-checked locking: the unsynchronized read avoids the lock once the manager exists, and
    // the field is volatile so other threads see a fully built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager. */
  protected FragmentComponentManager createComponentManager()
  {
    // Subclasses may override this to supply a different manager; it runs at most once per
    // fragment through componentManager.
    return new FragmentComponentManager(/* fragment= */  this);
  }

  /**
    * Injects the members of this fragment, only the first time it is called.
    */
  protected void injectOnce()
  {
    if (!injected) {
      // The flag is set before inject runs, so a re-entrant or repeated call does not inject
      // twice; if inject throws, no later call retries it.
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((MessageCenterDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext()
  {
    // super.getContext() is null after detach. The stale wrapper is returned only when
    // disableGetContextFix is true.
    if (super.getContext() == null && !disableGetContextFix) {
      // After detach, returning null matches the framework's own getContext instead of handing out
      // the old wrapper.
      return null;
    }
    // Builds the wrapper if no onAttach has done so yet; otherwise keeps the existing one.
    attachContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's DefaultViewModelFactories as the default, so view
    // models can come from Hilt's factory.
    return DefaultViewModelFactories.getFragmentFactory(
        /* owner= */ this, super.getDefaultViewModelProviderFactory());
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt-wrapped context, so views inflated for this fragment see
    // that context rather than the plain one.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
  }
}
