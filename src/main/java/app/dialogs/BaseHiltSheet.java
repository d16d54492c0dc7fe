package app.dialogs;

import contextfix.ContextHelper;
import componentmanager.ComponentContextHelper;
import componentsupport.ComponentSource;
import componentsupport.InjectorProvider;
import componentsupport.PreconditionUtil;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.hilt.screen.ScreenBase;

/**
 * ScreenBase subtype that injects a GoToUpdateDialog once, on first attach.
 */
public abstract class BaseHiltSheet extends ScreenBase {

  private ContextWrapper contextWrapper;

  private boolean hasBaseContext;

  /**
   * Set before injecting, so only the first onAttach injects.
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
    // Only a reattach to the same activity is allowed.
    PreconditionUtil.checkState(
        /* expression= */ wrappedContext == null
            || ComponentContextHelper.findActivity(contextWrapper) == activity,
        /* errorMessage= */ "onAttach called multiple times with different Context!"
            + " Hilt Fragments should not be retained.");
    ensureContext();
    injectOnce();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = ComponentContextHelper.wrapContext(super.getContext(), this);
      hasBaseContext = ContextHelper.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((GoToUpdateDialogInjector)
              ((ComponentSource) InjectorProvider.cast(this)).generatedComponent())
          .injectActivity(((GoToUpdateDialog) InjectorProvider.cast(this)));
    }
  }

  @Override
  public Context getContext() {
    // While detached, null unless hasBaseContext was set.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cachedLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so views get the wrapped context.
    return cachedLayoutInflater.cloneInContext(
        ComponentContextHelper.wrapInflaterContext(cachedLayoutInflater, this));
  }
}
