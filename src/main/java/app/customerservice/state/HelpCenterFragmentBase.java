/*
 * Compose-based base fragment that injects a HelpCenterFragment subclass on first attach. Each
 * onAttach overload builds one context wrapper and then calls injectFragment. injectFragment
 * fetches the component through the lazily created manager, casts it to HelpCenterInjector and
 * hands over this fragment, guarded by the injected flag. getContext and onGetLayoutInflater hand
 * out the wrapper, and the view model factory goes through DefaultViewModelFactories.
 */
package app.customerservice.state;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixlelia.lhgroupapp.customerService.HelpCenterFragment;

import app.resource.ComposeFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HelpCenterFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
   /**
    * Created on the first attach and never replaced. Later attaches are checked against the
    * activity found from it.
    */
   private ContextWrapper componentContext;
   /**
    * volatile lets getComponentManager skip the lock once a manager has been published.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Decides whether getContext returns null or the stale wrapper after the host context is gone.
    */
   private boolean disableGetContextFix;
   /**
    * Flipped before the injector runs, so injection happens at most once per instance.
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
      // A first attach always passes. A repeat attach passes only if the wrapper's activity is the
      // very same object, otherwise checkState fails.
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
      // Guarded by the null check, so the host context captured here stays fixed for the life of
      // the fragment.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final FragmentComponentManager getComponentManager() {
      // First check avoids locking on every call; the second, inside the lock, makes sure only one
      // manager is ever assigned.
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
    * Subclasses may override this to supply another manager; by default it is bound to this
    * fragment.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectFragment() {
      // A component that does not implement HelpCenterInjector makes the cast below fail at run
      // time.
      if (!this.injected) {
         this.injected = true;
         ((HelpCenterInjector)this.generatedComponent())
            .injectHelpCenter((HelpCenterFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public Context getContext() {
      // Example: once detached, super.getContext() is null, so this returns null unless the fix is
      // disabled, in which case the old wrapper comes back.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.setupComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Keeps the superclass factory, wrapped by DefaultViewModelFactories for this fragment.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater onto a wrapper of itself and this fragment, so inflated views get that
      // wrapper as their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
