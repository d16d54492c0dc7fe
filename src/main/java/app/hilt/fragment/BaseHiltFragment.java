package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.resource.ComposeDialogFragment;

/**
 * Base for a dialog fragment that supplies a wrapped context, layout inflater and view-model
 * factory from its component manager, and injects its fields once when it is attached.
 */
public abstract class BaseHiltFragment extends ComposeDialogFragment implements Jy.c_2 {
  private ContextWrapper componentContext;

  private boolean contextCreated;

  /**
   * Volatile, so the double-checked lock in getComponentManager publishes a fully built manager to
   * other threads.
   */
  private volatile Gy.g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach must come from the activity that the first wrapper was built from, because
    // the wrapper is never rebuilt.
    Jy.d_2.d(componentContext == null || Gy.g_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    ensureContext();
    injectIfNeeded();
  }

  /**
   * Builds the wrapper only once. Later attaches keep the first wrapper, which is why the check
   * above compares activities.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext = Gy.g_2.b(super.getContext(), this);
      contextCreated = Cy.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object M1() {
    return getComponentManager().M1();
  }

  public final Gy.g_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected Gy.g_2 createComponentManager() {
    return new Gy.g_2(this);
  }

  /**
   * The flag is set before the call, so both onAttach overloads and any repeat attach run
   * injection at most once, even if inject throws.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) M1()).inject(
          (LoyaltyRegistrationDialogFragment) Jy.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the fragment is first attached. After that it always returns the
    // wrapper.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Fy.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater
        .cloneInContext(Gy.g_2.c(inflater, this));
  }
}
