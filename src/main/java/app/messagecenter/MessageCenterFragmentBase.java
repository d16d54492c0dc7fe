package app.messagecenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.resource.ComposeFragment;

import com.ixlelia.lhgroupapp.messageCenter.MessageCenterFragment;

/**
 * Base for the message center fragment. It wraps the context, inflater and view-model factory, and
 * injects the fields once on attach.
 */
public abstract class MessageCenterFragmentBase extends ComposeFragment implements Jy.c_2 {
  private ContextWrapper componentContext;

  private boolean contextCreated;

  /**
   * Volatile, so the double-checked lock in getComponentManager never exposes a half-built
   * manager.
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
    // A repeat attach must come from the same activity, because the first wrapper is kept for
    // good.
    Jy.d_2.d(componentContext == null || Gy.g_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    ensureContext();
    injectIfNeeded();
  }

  /**
   * Runs only on the first call. The wrapper and contextCreated are then fixed for the life of the
   * fragment.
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
   * The flag is set first, so injection happens once across both onAttach overloads, even if
   * inject throws.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((MessageCenterInjector) M1()).inject(
          (MessageCenterFragment) Jy.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only before the first attach. After that it returns the wrapper.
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
