package app.notification.onboard;

import app.navigation3.EntryBundleFactory;
import app.rensalix.hilt.CalteVioArgsFactory;

import injection.InstanceFactory;

public final class PresenterFactory implements InstanceFactory {
  /**
   * Builds a new instance on every call; the pending-intent factory is not passed here and is set
   * through PresenterSetters.
   */
  public static CalteVioNotificationIntents newInstance(
      EntryBundleFactory entryBundleFactory, CalteVioArgsFactory argsFactory) {
    return new CalteVioNotificationIntents(entryBundleFactory, argsFactory);
  }
}
