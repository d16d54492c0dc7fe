/*
 * Interface with a single injection method for an OneIdLoginErrorDialog instance.
 */
package app.auth4;

public interface OneIdLoginInjector {

  void injectFragment(OneIdLoginErrorDialog fragment);
}
