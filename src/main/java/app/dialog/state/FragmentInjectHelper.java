/*
 * Writes a ScreenEventHandler into a MessageCenterDialogFragment's redirector field from outside
 * the fragment.
 */
package app.dialog.state;

import app.messagecenter.ScreenEventHandler;

public final class FragmentInjectHelper {
  public static void setRedirector(MessageCenterDialogFragment instance, ScreenEventHandler redirector) {
    instance.redirector = redirector;
  }
}
