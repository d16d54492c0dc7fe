/*
 * Holds a StaticPagesBase configuration privately and exposes nothing else.
 */
package app.webview4

import app.staticpages.StaticPagesBase

class WebViewConfigStore(
    private val webviewConfig: StaticPagesBase,
)
