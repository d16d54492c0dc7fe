/*
 * Chooses how CSS is injected into web views, based on the airline code in a ConfigBundle's
 * general section. selectCssInjectionRules returns one rule set for each known code, calling get()
 * only on the matching Provider, and EmptyCssRules for any other code. createCssInjector returns a
 * script-based injector for lh, lx, os and sn, and a no-op injector otherwise. The two functions
 * switch independently, so az gets SafeTravelCssRules but a NoOpCssInjector.
 */
package webview

import app.config2.ConfigBundle
import webview.css.CheckInCssRules
import webview.css.CssInjectionRules
import webview.css.EmptyCssRules
import webview.css.SafeTravelCssRules
import webview.css.SafeTravelFooterCssRules
import webview.css.SafeTravelHeaderCssRules
import webview.css.SafeTravelReorderedCssRules
import javax.inject.Provider
import injection.CssInjector
import injection.NoOpCssInjector
import injection.ScriptCssInjector

public abstract class WebViewCssConfigModule {
  /**
   * createCssInjector constructs a new injector on every call, while the scope of the rule objects
   * depends on what each Provider returns.
   */
  public companion object Factory {
    /**
     * Selects the appropriate CSS injection rules based on the current airline.
     */
    @JvmStatic
    public fun selectCssInjectionRules(appConfig: ConfigBundle, azCssInjectionRulesProvider: Provider<SafeTravelCssRules>, lxCssInjectionRulesProvider: Provider<CheckInCssRules>, snCssInjectionRulesProvider: Provider<SafeTravelReorderedCssRules>, osCssInjectionRulesProvider: Provider<SafeTravelHeaderCssRules>, lhCssInjectionRulesProvider: Provider<SafeTravelFooterCssRules>, noOpCssInjectionRulesProvider: Provider<EmptyCssRules>): CssInjectionRules = when (appConfig.general.airline) {
      "az" -> azCssInjectionRulesProvider.get()
      "lh" -> lhCssInjectionRulesProvider.get()
      "lx" -> lxCssInjectionRulesProvider.get()
      "os" -> osCssInjectionRulesProvider.get()
      "sn" -> snCssInjectionRulesProvider.get()
      else -> noOpCssInjectionRulesProvider.get()
    }

    /**
     * Provides the CssInjector instance based on the current airline.
     */
    @JvmStatic
    public fun createCssInjector(appConfig: ConfigBundle): CssInjector = when (appConfig.general.airline) {
      "lh", "lx", "os", "sn" -> ScriptCssInjector()
      else -> NoOpCssInjector()
    }
  }
}
