/*
 * Hosts a web view screen for the entry data passed in navigation arguments, falling back to the
 * shared empty entry. The screen's presenter, web view presenter and web message controller are
 * lateinit and must be assigned before setupComponents, which attaches this fragment as host to
 * each and then runs the base setup. The base class reaches the web view through webViewComponent
 * and the layout through binding. Back presses and dismiss both end in the presenter's
 * navigateBackAndSync, while finish closes the navigator directly.
 */
package com.ixlelia.lhgroupapp.lorvato.seldeza

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import app.bridge.JsBridge
import app.ui.viewBinding
import app.webview.R
import app.webview.WebViewBridge
import app.webview.WebViewNavigator
import app.webview.WebViewPresenter
import app.seldeza.SeldeZaHost
import app.seldeza.SeldeZaWebMessageUiController

import seldeza.SeldeZaFragmentArgs
import seldeza.SeldeZaPresenter
import seldeza.SeldeZaRefreshPresenter
import seldeza.SeldeZaView

import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import com.ixlelia.lhgroupapp.webview.databinding.WebViewConfig

class SeldeZaFragment :
    BaseSeldeZaFragment(),
    SeldeZaView,
    WebViewNavigator,
    SeldeZaHost {
    lateinit var uiComponent: SeldeZaPresenter

    lateinit var webViewUiComponent: WebViewPresenter

    lateinit var seldeZaWebMessageUiController: SeldeZaWebMessageUiController

    private val argumentsHolder by navArgs<SeldeZaFragmentArgs>()

    override val navigationState: SeldeZaRefreshPresenter by viewModels()

    override val binding: FragmentSubpageBinding by viewBinding(FragmentSubpageBinding::bind) {
        webViewComponent.reload()
    }

    override val layoutId: Int = R.layout.fragment_subpage

    /**
     * Exposes the same presenter object as a WebViewBridge, so bridge calls and host wiring share
     * one instance.
     */
    override val webViewComponent: WebViewBridge
        get() = webViewUiComponent

    override fun addWebMessageBridge(webMessageBridge: JsBridge, interfaceName: String) {
        webViewUiComponent.addJavascriptInterface2(webMessageBridge, interfaceName)
    }

    override val webViewConfig: WebViewConfig
        get() = binding.componentWebView

    override val errorOverlay: OverlayInfoLayout
        get() = webViewConfig.componentOverlayError

    /**
     * A null entryData argument yields the empty instance, whose isEmpty is true.
     */
    override val entryData: SeldeZaEntryData
        get() = argumentsHolder?.entryData ?: SeldeZaEntryData.getEmpty()

    override fun setupComponents(savedInstanceState: Bundle?) {
        webViewUiComponent.attachHost(this)
        seldeZaWebMessageUiController.attach(this)
        uiComponent.attachHost(this)
        super.setupComponents(savedInstanceState)
    }

    override fun finish() {
        navigator.close()
    }

    override fun dismiss() {
        uiComponent.navigateBackAndSync()
    }

    override fun onBackPressed() {
        handleBack(uiComponent::navigateBackAndSync)
    }

    /**
     * Presenter teardown runs before the base fragment's onDestroy.
     */
    override fun onDestroy() {
        uiComponent.onDestroy()
        super.onDestroy()
    }

    override fun onLoad() {
        uiComponent.submit()
    }
}
