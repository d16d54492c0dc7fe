/*
 * Contract whose single method fills one SystemVersionUpdateDialog; BaseHiltService calls it.
 */
package app.dialogs;

public interface SystemVersionUpdateDialogInjector {
  void injectSystemVersionUpdateDialog(SystemVersionUpdateDialog systemVersionUpdateDialog);
}
