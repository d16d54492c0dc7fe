/*
 * Single callback that ScreenFragmentA.inject() invokes on its generated component.
 */
package app.hilt.screen;

public interface ScreenInjector {
    void injectScreen(BaseScreenFragment fragment);
}
