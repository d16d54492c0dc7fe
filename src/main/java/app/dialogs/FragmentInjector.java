package app.dialogs;

/**
 * Fills the dependencies of one AppRefreshedDueToErrorDialog instance.
 */
public interface FragmentInjector {
  void injectFragment(AppRefreshedDueToErrorDialog fragment);
}
