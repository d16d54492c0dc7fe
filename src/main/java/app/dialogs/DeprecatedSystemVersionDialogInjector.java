/*
 * Contract for the component: inject fills one DeprecatedSystemVersionDialog, and
 * BaseHiltDialogFragment calls it.
 */
package app.dialogs;

public interface DeprecatedSystemVersionDialogInjector {
  void inject(DeprecatedSystemVersionDialog deprecatedSystemVersionDialog);
}
