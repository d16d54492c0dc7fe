/*
 * Writes a PendingIntentFactory into the CalteVioNotificationIntents field; PresenterFactory calls
 * this after construction.
 */
package app.notification.onboard;

import app.navigation7.PendingIntentFactory;

public final class PresenterSetters {
  public static void setPendingIntentFactory(CalteVioNotificationIntents instance, PendingIntentFactory pendingIntentFactory) {
    instance.pendingIntentFactory = pendingIntentFactory;
  }
}
