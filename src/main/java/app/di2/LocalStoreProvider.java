package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.navigation7.PendingIntentFactory;
import intents.NavigationIntentFactory;

public final class LocalStoreProvider implements e_2 {
  /**
   * Static factory method to invoke providePendingIntentFactory(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static PendingIntentFactory provideLocalStore(
      NavigationIntentFactory routeResolver) {
    // Despite its name, this returns a PendingIntentFactory built from the NavigationIntentFactory
    // via ImplBindingModule.Companion.
    return d(ImplBindingModule.Companion.providePendingIntentFactory(routeResolver));
  }
}
