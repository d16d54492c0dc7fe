/*
 * Exposes the web view's view binding, imported under the alias WebViewConfig, through a
 * component.
 */
package app.webview

import app.component.BaseComponent
import com.ixlelia.lhgroupapp.webview.databinding.ComponentWebViewBinding as WebViewConfig

interface WebViewComponent : BaseComponent {

    val webViewConfig: WebViewConfig
}
