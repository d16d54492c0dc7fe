/*
 * Single callback that ScreenFragmentB.inject() invokes on its generated component.
 */
package app.hilt.screen;

public interface FirstScreenInjector {
    void injectFirstScreen(FirstScreenFragment fragment);
}
