package app.help;

import componentcontext.ComponentContextHelper;

import components.GeneratedComponentManager;
import components.InjectorProvider;
import components.PreconditionUtil;

import contextfix.ContextHelper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.fragment.BaseFragment;

import com.ixlelia.lhgroupapp.feedback.help.HelpFragment;

import viewmodels.ViewModelFactories;

/**
 * Base for HelpFragment: wraps its context with the component and injects dependencies once, on
 * first attach.
 */
public abstract class HiltHelpFragment extends BaseFragment
    implements GeneratedComponentManager {
  private ContextWrapper componentContext;
  
  private volatile ComponentContextHelper componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContext;

  @Override
  public void onAttach(Context context) {
    // Both onAttach overloads may run for one attach; setup and injection are guarded, so repeats
    // do nothing.
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment reattached to a different activity would keep a wrapper around the old one, so
    // that case fails fast.
    ContextWrapper componentContext = this.componentContext;
    PreconditionUtil.checkState(
        componentContext == null || ComponentContextHelper.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNeeded();
  }

  private void initializeComponentContext() {
    // Created only once; disableGetContext is fixed by the first context seen and never updated.
    if (componentContext == null) {
      componentContext = ComponentContextHelper.createContextWrapper(super.getContext(), this);
      disableGetContext = ContextHelper.isDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking; the volatile field makes the fully built manager visible to other
   * threads.
   */
  public final ComponentContextHelper getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ComponentContextHelper createComponentManager() {
    return new ComponentContextHelper(this);
  }

  protected void injectIfNeeded() {
    // The flag is set before injecting, so a reentrant call during injection cannot inject twice.
    // This instance must be a HelpFragment.
    if (!injected) {
      injected = true;
      ((HelpFragmentInjector) generatedComponent()).injectHelpFragment(
      	(HelpFragment) InjectorProvider.cast(this)
      );
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null unless ContextHelper disabled that check; otherwise callers
    // always get the wrapper, not the raw context.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped so ViewModels can be supplied through ViewModelFactories.
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context derived from it, so they see the same
    // component-backed context.
    return cloneInContext.cloneInContext(ComponentContextHelper.createInflaterContext(cloneInContext, this));
  }
}
