/*
 * Base fragment that injects a PassengerSelectionFragment subclass when it is first attached.
 * Either onAttach overload wraps the host context once and then calls injectFragment.
 * injectFragment lazily gets the component manager, casts its component to
 * PassengerSelectionInjector and passes in this fragment, and the injected flag limits that to a
 * single run. getContext and onGetLayoutInflater return the wrapper instead of the plain context.
 * The view model factory is routed through Hilt's DefaultViewModelFactories.
 */
package app.booking.passenger;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixlelia.lhgroupapp.booking.search.passenger.PassengerSelectionFragment;

import ui.fragment.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltPassengerSelectionFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   /**
    * Built on the first setupComponentContext call and kept across detach. onAttach(Activity)
    * compares its activity against the new one.
    */
   private ContextWrapper componentContext;
   /**
    * volatile so that the unlocked first check in componentManager sees a fully built manager that
    * another thread published.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Read once, alongside the wrapper. When true, getContext keeps handing out the cached wrapper
    * even after super.getContext() turns null.
    */
   private boolean disableGetContextFix;
   /**
    * Set to true before the injector call, so a later attach never injects a second time, even if
    * the first call threw.
    */
   private boolean injected = false;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.setupComponentContext();
      this.injectFragment();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameContext;
      // Only a repeat attach can fail. With no wrapper yet, any activity passes; once a wrapper
      // exists, its activity must be the same object, or checkState fails with the message below.
      if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(
         sameContext,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.setupComponentContext();
      this.injectFragment();
   }

   private void setupComponentContext() {
      // Runs once only: later calls keep the first wrapper even if the host context changes, which
      // is why onAttach(Activity) refuses a different activity.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   /**
    * Double-checked locking: the lock is taken only while no manager exists, and the inner null
    * check stops two racing threads from each creating one.
    */
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * Override point; by default the manager is built for this fragment.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectFragment() {
      // The cast of the component to PassengerSelectionInjector fails at run time if the component
      // does not implement it.
      if (!this.injected) {
         this.injected = true;
         ((PassengerSelectionInjector)this.generatedComponent())
            .injectPassengerSelection((PassengerSelectionFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public Context getContext() {
      // Example: after detach with the fix active, super.getContext() is null and null comes back.
      // With the fix disabled the check is skipped and the wrapper cached at the last attach is
      // returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.setupComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass default factory through DefaultViewModelFactories instead of
      // replacing it.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      // The inflater is cloned onto a wrapper built around itself and this fragment, so views
      // inflated through it get that wrapper as their context.
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
