/*
 * Declares the inject call that HiltFragment.injectOnce makes on its generated component, passing
 * the fragment.
 */
package app.dialog.state;

public interface FragmentInjector {

  void inject(MessageCenterDialogFragment fragment);
}
