/*
 * Shows a localized hand-baggage dimensions page in a web view under a compact toolbar with a back
 * button and sync status. The injected presenter serves as both defaultWebViewClientUiComponent
 * and webViewClientUi. On creation the fragment attaches itself to the presenter before base setup
 * runs, then binds the toolbar, ties the view model's loading and error flags to overlays, and
 * installs a URL handler that sends ARCore intent links to native navigation.
 */
package com.ixlelia.lhgroupapp.baggagedimensions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidutil.canHandleIntent
import app.destination2.NavigationEvent
import app.staticpages.StaticPagesBase
import app.ui.extensions.showIf
import app.ui.viewBinding
import app.webview.TitleIdMapper
import app.webview.WebViewBridge
import app.webview.WebViewLayouts
import app.webview.WebViewPresenter
import app.webview.WebViewUrlLocalizer
import app.webview.WebViewViewModel
import androidx.fragment.app.viewModels
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.databinding.ComponentWebViewBinding
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import dagger.hilt.android.AndroidEntryPoint
import logging.ErrorLog
import intentdialog.UnsupportedIntentDialog
import javax.inject.Inject
import toolbar.CompactToolbarBinder
import toolbar.ToolbarConfig

@AndroidEntryPoint
class BaggageDimensionsFragment : HiltBaseFragment() {
    @Inject
    lateinit var webviewConfig: StaticPagesBase

    override val viewModel: WebViewViewModel by viewModels()

    @Inject
    lateinit var webViewTitleProvider: TitleIdMapper

    @Inject
    lateinit var urlLocalizer: WebViewUrlLocalizer

    override val webViewClientUi: WebViewBridge
        get() = defaultWebViewClientUiComponent

    override val layoutId = WebViewLayouts.FRAGMENT_SUBPAGE

    /**
     * The block given with the binding asks the presenter to reload the web view.
     */
    private val binding by viewBinding(FragmentSubpageBinding::bind) {
        webViewClientUi.reload()
    }

    override val webView: ComponentWebViewBinding
        get() = binding.componentWebView

    @Inject
    lateinit var toolbarConfigurator: CompactToolbarBinder

    private fun configureToolbar() {
        toolbarConfigurator.bind(
            binding.componentToolbar,
            ToolbarConfig(
                title = webViewTitleProvider.mapTitle(TitleId.HAND_BAGGAGE_DIMENSIONS),
                showSyncStatus = true,
                showBackButton = true,
            ),
        )
    }

    @Inject
    lateinit var defaultWebViewClientUiComponent: WebViewPresenter

    // ARCore intent links are opened natively; other links are only handled when they point to the root path.
    private fun handleARCoreIntent(uri: Uri): Boolean {
        if (isArCoreIntent(uri)) {
            return try {
                // Flags 0 parse the intent URI; an invalid string throws and lands in the catch
                // below.
                val intent = Intent.parseUri(uri.toString(), 0)
                // Clearing component and selector leaves the package set below as the only thing
                // that picks the target.
                intent.component = null
                intent.selector = null
                intent.setPackage("com.google.ar.core")
                // The browser fallback extra is overwritten with null, so the launched intent
                // carries no fallback URL.
                intent.putExtra(
                    "browser_fallback_url",
                    null as String?,
                )
                // The query string is dropped from the intent data; a null data stays null.
                intent.data = intent.data?.buildUpon()?.clearQuery()?.build()
                // If no activity can take the intent, a dialog is shown instead, and the link
                // still counts as handled.
                if (context.canHandleIntent(intent)) {
                    appNavigator.navigate(
                        NavigationEvent.ActivityComponentBuilder(
                            intent = intent,
                        ),
                    )
                } else {
                    UnsupportedIntentDialog().showDialog(parentFragmentManager)
                }
                true
            } catch (ex: Exception) {
                ErrorLog.report(ex)
                false
            }
        }
        return uri.path == "/"
    }

    private fun isArCoreIntent(uri: Uri): Boolean {
        // The fragment must contain the exact text "package=com.google.ar.core;". A URI without a
        // fragment gives null, which counts as false.
        return uri.scheme == "intent" &&
            uri.fragment?.contains("package=com.google.ar.core;") ?: false
    }

    override val errorOverlay: OverlayInfoLayout
        get() = webView.componentOverlayError

    override fun loadUrl() {
        // The configured fallback path is localized before it is loaded.
        loadUrl(urlLocalizer.localize(webviewConfig.fallbackPath))
    }

    private fun observeViewModel() {
        val componentWebView = binding.componentWebView
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.getLoading().observe(viewLifecycleOwner) {
            componentWebView.loadingOverlayLayout.showIf(it)
        }
        viewModel.getErrorVisible().observe(viewLifecycleOwner) {
            componentWebView.componentOverlayError.showIf(it)
        }
    }

    override fun onFragmentCreated(savedInstanceState: Bundle?) {
        defaultWebViewClientUiComponent.attachHost(this)
        super.onFragmentCreated(savedInstanceState)
        configureToolbar()
        observeViewModel()
        // The handler is installed after base setup, so it is in place before any links are
        // followed.
        webViewClientUi.setUrlHandler(::handleARCoreIntent)
    }

    companion object
}
