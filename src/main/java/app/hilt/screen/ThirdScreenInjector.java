/*
 * Single callback that ScreenFragmentD.inject() invokes on its generated component.
 */
package app.hilt.screen;

public interface ThirdScreenInjector {
    void injectThirdScreen(ThirdScreenFragment fragment);
}
