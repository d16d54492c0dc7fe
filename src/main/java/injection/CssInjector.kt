package injection

/** How the airline's web pages get their CSS (webview.WebViewCssConfigModule.createCssInjector chooses one). */
interface CssInjector
