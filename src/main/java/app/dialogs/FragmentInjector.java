package app.dialogs;

/**
 * Fills the dependencies of one AppRefreshedDialog instance.
 */
public interface FragmentInjector {
  void injectFragment(AppRefreshedDialog fragment);
}
