/*
 * Injection base for FlightStatusSingleResultFragment on top of ComposeFragment, with the same
 * attach flow as the dialog bases but its own helper types. Each onAttach makes a context wrapper
 * once through ComponentContextHelper.wrapContext. injectOnce then casts the component from
 * generatedComponent to FlightStatusSingleResultInjector and hands it this object. The
 * ComponentContextHelper itself is built lazily, under lock, by the overridable
 * createComponentManager. getContext, the layout inflater and the default ViewModel factory are
 * all routed through these helpers.
 */
package app.flightstatus.inject;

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

import androidx.lifecycle.ViewModelProvider;

import app.resource.ComposeFragment;

import com.ixlelia.lhgroupapp.flightstatus.results.singleResult.FlightStatusSingleResultFragment;

import viewmodelfactory.ViewModelFactories;

public abstract class FlightStatusHiltFragment extends ComposeFragment
    implements ComponentSource {

  private ContextWrapper contextWrapper;

  /**
   * Set from ContextHelper.isContextFixDisabled on the first ensureContext; while it is false,
   * getContext gives null once super.getContext() is null.
   */
  private boolean disableGetContextFix;

  private volatile ComponentContextHelper componentManager;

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
    // The condition holds on the first attach, or when ComponentContextHelper.findActivity on the
    // wrapper returns this same activity instance.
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
      disableGetContextFix = ContextHelper.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().component();
  }

  public final ComponentContextHelper getComponentManager() {
    if (componentManager == null) {
      // A volatile read plus a second null test under the lock keeps one helper per fragment.
      synchronized (lock) {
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

  protected void injectOnce() {
    if (!injected) {
      // Set ahead of the inject call, so if both onAttach overloads run, the later one skips
      // injection.
      injected = true;
      FlightStatusSingleResultInjector injector =
          ((FlightStatusSingleResultInjector) generatedComponent());
      FlightStatusSingleResultFragment unsafeCasted =
          ((FlightStatusSingleResultFragment) InjectorProvider.cast(this));
      injector.injectFragment(unsafeCasted);
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cachedLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the superclass inflater's context via wrapInflaterContext and clones the inflater,
    // leaving the superclass inflater itself unchanged.
    return cachedLayoutInflater.cloneInContext(
        ComponentContextHelper.wrapInflaterContext(cachedLayoutInflater, this));
  }
}
