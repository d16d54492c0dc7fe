package app.profile.packinglist;

import Cy.a_2;
import Jy.c_2;
import app.resource.ComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixlelia.lhgroupapp.profile.jalbelix.JalbeLixFragment;

public abstract class JalbeLixFragmentBase extends ComposeFragment implements c_2 {
  private ContextWrapper contextWrapper;

  private boolean contextInitialized;

  /**
   * Volatile so the double-checked read in componentManager() sees a fully built instance.
   */
  private volatile Gy.g_2 componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before inject runs, so injection happens at most once even if onAttach runs again.
   */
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
    // The message below covers a second attach with a different Context than the one already
    // wrapped.
    Jy.d_2.d(contextWrapper == null
        || Gy.g_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContext();
    injectFragment();
  }

  private void initializeContext() {
    // Only the first call builds the wrapper; later contexts are ignored.
    if (contextWrapper == null) {
      contextWrapper = Gy.g_2.b(super.getContext(), this);
      contextInitialized = a_2.a(super.getContext());
    }
  }

  @Override
  public final Object M1() {
    return componentManager().M1();
  }

  public final Gy.g_2 componentManager() {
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
  protected Gy.g_2 createComponentManager() {
    return new Gy.g_2(this);
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((JalbeLixView) M1()).inject((JalbeLixFragment) Jy.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Once contextInitialized is true, the earlier wrapper is returned even when super has no
    // context.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Fy.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning leaves the original inflater intact, while inflated views get the context from
    // Gy.g_2.c.
    return inflater.cloneInContext(Gy.g_2.c(inflater, this));
  }
}
