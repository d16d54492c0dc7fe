/*
 * Hosts a toolbar component and a WebView component on one screen and relays calls between them,
 * the view model and the system. Navigation arguments supply the title, the URL and an optional
 * body. The file chooser callback and any pending permission request live in the view model, not
 * the fragment. Activity result launchers are registered in onAttach. Both components must be
 * assigned before setUpComponents, which gives each of them this fragment as host.
 */
package com.ixlelia.lhgroupapp.webview.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.bridge.JsBridge
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.databinding.ComponentWebViewBinding as BookingResultWebView
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import logging.Logger
import messagedialog.DialogParams
import app.destination2.NavigationEvent
import app.ui.viewBinding
import app.webviewconfig.HttpRequest
import webview.R
import app.webview.WebViewBridge
import app.oneid.webview.SubPageFragmentArgs
import app.oneid.webview.SubPageWebViewViewModel
import app.oneid.webview.WebViewHost
import app.oneid.webview.WebViewScreenHost
import app.oneid.webview.WebViewToolbarComponent
import app.oneid.webview.WebViewComponent2
import sharedresources.R as SharedR

open class SubPageFragment : BaseUrlProvider(), WebViewHost, WebViewScreenHost {

    /**
     * Both launchers are assigned in onAttach; using either one earlier throws for an
     * uninitialized lateinit property.
     */
    private lateinit var activityResultPermissionsLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override val navigationState: SubPageWebViewViewModel by viewModels()
    private val argsViewModel: SubPageFragmentArgs by navArgs()

    private val binding: FragmentSubpageBinding by viewBinding(FragmentSubpageBinding::bind) {
        webViewUi.reload()
    }
    override val titleId: TitleId get() = argsViewModel.titleId
    override val title: String? get() = argsViewModel.title

    /**
     * Assigned outside this class; it must be set before setUpComponents calls setHost on it.
     */
    lateinit var uiComponent: WebViewToolbarComponent

    override val layoutId: Int = R.layout.fragment_subpage

    /**
     * Same precondition as uiComponent; webViewUi and both result callbacks also read it.
     */
    lateinit var subPageWebViewClientUiComponent: WebViewComponent2

    override val webViewUi: WebViewBridge
        get() = subPageWebViewClientUiComponent

    /**
     * Backed by the view model, so the callback outlives a configuration change of the fragment.
     */
    override var filePathCallback: ValueCallback<Array<Uri>>?
        get() = navigationState.fileChooserCallback
        set(filePathCallback) {
            navigationState.fileChooserCallback = filePathCallback
        }
    override val webViewConfig: BookingResultWebView
        get() = binding.componentWebView
    override val errorOverlay: OverlayInfoLayout get() = webViewConfig.componentOverlayError
    override val bindingView: FragmentSubpageBinding get() = binding

    override fun showUrl(url: String) {
        Logger.log("Page finished: $url")
    }

    override fun showCheckoutScreen() {
        navigationState.logout()
    }

    override fun onError(message: String) {
        subPageWebViewClientUiComponent.onError(message)
    }

    /**
     * The request waits in the view model while camera permission is asked. The result goes to the
     * WebView component, and a later grant or deny clears the stored request.
     */
    override fun promptPermission(permissionRequest: PermissionRequest) {
        navigationState.setPermissionRequest(permissionRequest)
        activityResultPermissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    override fun popBackStack() {
        navigationState.saveLogoutEventAndNavigateBack()
    }

    override fun showPermissionDenied() {
        val params = DialogParams()
            .setTitleRes(SharedR.string.permission_denied_title)
            .setMessageRes(SharedR.string.permission_denied_message)
        params.showDialog(childFragmentManager)
    }

    /**
     * Builds the first request from the navigation arguments rather than from any stored URL, and
     * hands it to the view model instead of loading the WebView directly.
     */
    override fun loadInitialUrl() {
        val url = argsViewModel.URL
        // A request body turns the initial load into a POST
        val request: HttpRequest =
            argsViewModel.body?.let {
                // toByteArray encodes as UTF-8, so a body of a=1 becomes three bytes.
                HttpRequest.Post(url, it.toByteArray())
            } ?: HttpRequest.Get(url)
        navigationState.refreshProfile(request)
    }

    override fun onRefresh() {
        subPageWebViewClientUiComponent.reloadPage()
    }

    override fun denyPermissionRequest() {
        // A missing request is skipped; clearing it afterwards means each request is answered
        // once.
        navigationState.getPermissionRequest()?.deny()
        navigationState.setPermissionRequest(null)
    }

    override fun grantPermissionRequest() {
        // Only video capture is granted, whatever resources the page asked for.
        navigationState.getPermissionRequest()?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        navigationState.setPermissionRequest(null)
    }

    override fun showLoggedIn() {
        navigationState.refreshCookies()
    }

    override fun closeScreen() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration has to happen before the fragment is created, which onAttach satisfies;
        // results are forwarded to the WebView component.
        activityResultPermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            subPageWebViewClientUiComponent.onPermissionsResult(permissions)
        }

        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            subPageWebViewClientUiComponent.onActivityResult(result)
        }
    }

    override fun setUpComponents(savedInstanceState: Bundle?) {
        // The WebView component gets its host before super.setUpComponents runs, and the toolbar
        // component only after.
        subPageWebViewClientUiComponent.setHost(this)
        super.setUpComponents(savedInstanceState)
        uiComponent.setHost(this)
        // Set after setHost so uiComponent has its host when URLs are handled.
        webViewUi.setUrlHandler(uiComponent::handleUri)
    }

    /**
     * Overlay state and hiding both go through navigationEventHandler; hiding sends an
     * OverlayEvent.
     */
    override fun isOverlayShown(): Boolean = navigationEventHandler.isShown

    override fun hideOverlay() {
        navigationEventHandler.handle(NavigationEvent.OverlayEvent())
    }

    override fun removeJavascriptInterface(interfaceName: String) {
        // Forwarded to the WebView component under the same interface name.
        webViewUi.removeJavascriptInterface2(interfaceName)
    }

    override fun addWebMessageBridge(webMessageBridge: JsBridge, interfaceName: String) {
        webViewUi.addJavascriptInterface2(webMessageBridge, interfaceName)
    }

    override fun launchIntent(intent: Intent) {
        // The result comes back through the callback registered in onAttach.
        activityResultLauncher.launch(intent)
    }

    companion object
}
