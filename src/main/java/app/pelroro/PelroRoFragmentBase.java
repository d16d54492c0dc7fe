/*
 * Adds lazily created component management and one-time injection to a Compose fragment. Either
 * onAttach overload first wraps the host context once, then injects by casting the M1 result to
 * PelroRoFragmentInjector. After that, getContext, the default view model factory and the layout
 * inflater are routed through that wrapper or this fragment.
 */
package app.pelroro;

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

import com.ixlelia.lhgroupapp.pelroro.PelroRoFragment;

public abstract class PelroRoFragmentBase extends ComposeFragment implements c_2 {
  private ContextWrapper contextWrapper;

  // When set, getContext() keeps returning the wrapper even if the host context is gone.
  private boolean disableGetContextFix;

  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    final ContextWrapper wrappedActivityContext = contextWrapper;
    // Holds on first attach, when no wrapper exists yet, or when g_2.d of the existing wrapper is
    // this same activity.
    d_2.d(
        wrappedActivityContext == null
            || g_2.d(wrappedActivityContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");

    ensureContext();
    inject();
  }

  private void ensureContext() {
    // Only the first call wraps the context; disableGetContextFix is read from the same host
    // context at that point.
    if (contextWrapper == null) {
      contextWrapper =g_2.b(super.getContext(), this);
      disableGetContextFix =Cy.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object M1() {
    return getComponentManager().M1();
  }

  public final g_2 getComponentManager() {
    // Volatile field plus a second check under componentLock means createComponentManager runs at
    // most once, even with concurrent callers.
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
   * Creates the component manager. This method can be overridden to return a different component
   * manager if needed.
   */
  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so overlapping onAttach overloads inject only once.
      injected = true;
      ((PelroRoFragmentInjector) M1()).injectFragment((PelroRoFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Otherwise the cached wrapper is returned, created on demand if needed.
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Fy.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater delegate = super.onGetLayoutInflater(savedInstanceState);
    return delegate.cloneInContext(g_2.c(delegate, this));
  }
}
