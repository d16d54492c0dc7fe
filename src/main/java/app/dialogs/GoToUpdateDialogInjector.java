/*
 * Contract whose single method fills one GoToUpdateDialog; BaseHiltSheet calls it.
 */
package app.dialogs;

public interface GoToUpdateDialogInjector {
  void injectGoToUpdateDialog(GoToUpdateDialog goToUpdateDialog);
}
