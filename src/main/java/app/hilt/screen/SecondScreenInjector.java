/*
 * Single callback that ScreenFragmentC.inject() invokes on its generated component.
 */
package app.hilt.screen;

public interface SecondScreenInjector {
    void injectSecondScreen(SecondScreenFragment fragment);
}
