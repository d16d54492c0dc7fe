/*
 * Factory functions that build the web view's static page configuration and URI modifiers.
 * selectWebViewConfig reads the global AppConfig.airline code and calls get() on only the matching
 * Provider, so the other providers are not invoked. Codes other than az, lh, lx, os and sn,
 * including an empty code, fall back to the empty config.
 */
package webview

import app.booking.AppConfig
import javax.inject.Provider
import staticconfig.StaticPagesConfig
import webview.session.SessionIdUriModifier
import webview.session.UriModifier
import app.staticpages.BaseLocalizedStaticPagesConfig
import app.staticpages.BaseRegionalStaticPagesConfig
import app.staticpages.BaseStaticPagesConfig
import app.staticpages.EmptyStaticPagesConfig
import app.staticpages.TenLanguageStaticPages as OsStaticPages
import app.staticpages.SixLanguageStaticPages as SnStaticPages
import app.staticpages.StaticPagesBase

/**
 * Provides the web view config based on [AppConfig.airline].
 */
public abstract class WebViewConfigModule {
  public companion object Factory {
    @JvmStatic
    public fun createStaticPagesConfig(staticPagesConfig: StaticPagesConfig): EmptyStaticPagesConfig = EmptyStaticPagesConfig(staticPagesConfig)

    /**
     * Returns a one-element set, so code that takes a Set<UriModifier> applies exactly the
     * session-id modifier.
     */
    public fun createUriModifiers(sessionIdUriModifier: SessionIdUriModifier): Set<UriModifier> = setOf(sessionIdUriModifier)

    /**
     * Example: airline "os" returns osWebViewConfigProvider.get(), whose type is
     * TenLanguageStaticPages under its import alias, while "xx" returns the empty config.
     */
    @JvmStatic
    public fun selectWebViewConfig(azWebViewConfigProvider: Provider<BaseStaticPagesConfig>, lhWebViewConfigProvider: Provider<BaseLocalizedStaticPagesConfig>, lxWebViewConfigProvider: Provider<BaseRegionalStaticPagesConfig>, snWebViewConfigProvider: Provider<SnStaticPages>, osWebViewConfigProvider: Provider<OsStaticPages>, emptyWebViewConfigProvider: Provider<EmptyStaticPagesConfig>): StaticPagesBase = when (AppConfig.airline) {
      "az" -> azWebViewConfigProvider.get()
      "lh" -> lhWebViewConfigProvider.get()
      "lx" -> lxWebViewConfigProvider.get()
      "os" -> osWebViewConfigProvider.get()
      "sn" -> snWebViewConfigProvider.get()
      else -> emptyWebViewConfigProvider.get()
    }
  }
}
