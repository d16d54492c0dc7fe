/*
 * Shows a destination-finder web page in a fragment that acts as host for two presenters and turns
 * their callbacks into navigation. The page URL type in the navigation arguments decides both
 * which page loadPage opens and whether isNorriNo is true. Both lateinit presenters must be
 * assigned before setUpWebView runs. It then registers this fragment with each presenter, runs the
 * base setup and routes URLs to the page presenter. Web view calls go through the bridge
 * presenter, while booking requests go either to the shared view model or out as navigation
 * events.
 */
package com.ixlelia.lhgroupapp.booking.norrino

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.destination.NorriNoHost
import app.destination.NorriNoPresenter
import app.destination.NorriNoViewModel
import app.destination.NorriNoWebViewFragmentArgs
import app.destination.NorriNoWebViewHost
import app.destination.NorriNoWebViewPresenter
import logging.Logger.log
import app.destination2.NavigationEvent
import app.resource.LayoutIds
import app.staticpages.StaticPagesBase
import app.ui.viewBinding
import com.ixlelia.lhgroupapp.webview.databinding.ComponentWebViewBinding
import app.ui.bridge.JsBridge
import app.webview.WebViewBridge
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.booking.databinding.FragmentNorriNoBinding
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout

/**
 * Destination Finder
 */
class NorriNoWebViewFragment : BaseNorriNoFragment(),
    NorriNoHost,
    NorriNoWebViewHost {

    // Releases the web view bridge once the view binding is torn down.
    private val binding by viewBinding(FragmentNorriNoBinding::bind) { webViewBridge.onDestroy() }
    /**
     * Read lazily from the navigation arguments; its page URL type drives both isNorriNo and
     * loadPage.
     */
    private val args by navArgs<NorriNoWebViewFragmentArgs>()

    override val navigationState: NorriNoViewModel by viewModels()

    /**
     * Delegates to a lateinit presenter. Reading it before assignment throws, including from the
     * binding teardown that calls onDestroy().
     */
    override val webViewBridge: WebViewBridge
        get() = norriNoWebViewClientUiComponent

    override val webViewConfig: ComponentWebViewBinding
        get() = binding.componentWebView

    override val toolbarBinding: FragmentNorriNoBinding
        get() = binding

    override val layoutResId: Int = LayoutIds.norriNoWebView

    /**
     * Must be assigned before setUpWebView or loadPage runs, because reading it earlier throws.
     */
    lateinit var uiComponent: NorriNoPresenter

    lateinit var norriNoWebViewClientUiComponent: NorriNoWebViewPresenter

    lateinit var webviewConfig: StaticPagesBase

    /**
     * Only the NorriNo and NorriNoUri page types count; any other type gives false.
     */
    override val isNorriNo: Boolean
        get() = args.destinationPageUrlType is DestinationPageUrlType.NorriNo ||
            args.destinationPageUrlType is DestinationPageUrlType.NorriNoUri

    /**
     * Hands the request to the view model instead of navigating, unlike openBookingRequest.
     */
    override fun onBookingRequested(webDradeMex: WebDradeMex) {
        navigationState.postWebDradeMex(webDradeMex)
    }

    override fun removeJavascriptInterface(interfaceName: String) {
        webViewBridge.removeJavascriptInterface2(interfaceName)
    }

    override fun addWebMessageBridge(
        webMessageBridge: JsBridge,
        interfaceName: String
    ) {
        webViewBridge.addJavascriptInterface2(
            webMessageBridge,
            interfaceName
        )
    }

    override fun openBookingRequest(
        webDradeMex: WebDradeMex
    ) {
        navigator.navigate(
            NavigationEvent.BookingRequest(webDradeMex)
        )
    }

    override fun showLoading() {
        navigator.navigate(
            NavigationEvent.OpenWebPage(
                webviewConfig.calendarConfig.privacyStatement(),
                TitleId.CONSENT_MANAGER_PRIVACY_STATEMENT
            )
        )
    }

    override fun setUpWebView(savedInstanceState: Bundle?) {
        // Both presenters get this host before the base setup runs, and the URL handler is
        // installed only after it.
        norriNoWebViewClientUiComponent.setHost(this)
        uiComponent.setHost(this)
        super.setUpWebView(savedInstanceState)
        webViewBridge.setUrlHandler(uiComponent::handleUri)
    }

    override fun isLoading() = navigator.popBackStack(R.id.dest_norri_no_web_view, true)

    override fun onPageFinished(url: String) {
        log("Page finished: $url")
    }

    override fun reload() {
        navigator.navigate(NavigationEvent.Reload())
    }

    /**
     * A null message is passed on unchanged to the bridge presenter.
     */
    override fun onError(message: String?) {
        norriNoWebViewClientUiComponent.sendMessage(message)
    }

    /**
     * The overlay belongs to the web view component binding, so it is reached through the
     * fragment's view binding.
     */
    override val errorOverlay: OverlayInfoLayout
        get() = webViewConfig.componentOverlayError

    override fun loadPage() {
        uiComponent.openDestinationPage(args.destinationPageUrlType)
    }
}
