/*
 * Hosts a web-based check-in inside a fragment. The view model, built from the navigation args,
 * decides what to load. The presenter owns the web view, its permission and activity results, and
 * back handling. The component receives page events and URL decisions. onAttach registers three
 * result launchers, which the activity-result API requires before the fragment is created.
 * onViewCreated wires the presenter, component and error dialog together and starts a check-in
 * only when the web view holds no address. Camera permission requests and document scans
 * round-trip through those launchers and end in the view model, which also keeps the pending
 * file-chooser callback and permission request.
 */
package app.checkin2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.base.BaseActivity
import app.booking.result.BookingResultComponents
import app.destination2.NavigationEvent
import app.ui.bridge.JsBridge
import app.ui.viewBinding
import app.webviewconfig.HttpRequest
import com.ixlelia.lhgroupapp.belritra.IdCaptureActivity
import com.ixlelia.lhgroupapp.belritra.ScanState
import com.ixlelia.lhgroupapp.belritra.ScannedDocument
import com.ixlelia.lhgroupapp.checkin.CheckInViewModel
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.databinding.ComponentWebViewBinding
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import messagedialog.DialogParams
import ui.fragment.BaseFragment
import webview.R
import sharedresources.R as SharedR

/**
 * The check-in screen (dest_check_in, [CheckInFragmentArgs]), host of the check-in chain: its
 * [CheckInViewModel] gets the check-in address for the args' bound and flight, for a booking code and passenger
 * name, or the given address; the web view presenter ([CheckInWebViewPresenter], its controller the check-in
 * CheckInWebViewPresenter) loads it and passes the page's document-flow messages (ONCE bridge) on; the toolbar and
 * loading/error/close events go through [CheckInWebComponent]. Errors show in the screen's error overlay.
 */
class CheckInFragment : BaseFragment(), CheckInWebView, CheckInWebHost {

    /**
     * Must already be set when onAttach runs, because the bound references taken there read this
     * property at that moment and a lateinit that was never set throws.
     */
    lateinit var webViewUiComponent: CheckInWebViewPresenter
    lateinit var uiComponent: CheckInWebComponent
    /**
     * Read only inside the viewModels factory, so it needs to be set only before navigationState
     * is first read.
     */
    lateinit var checkInViewModelFactory: CheckInViewModel.CheckInViewModelFactory
    lateinit var sessionContextScriptProvider: SessionContextScriptProvider

    private lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var scanLauncher: ActivityResultLauncher<Intent>

    private val args by navArgs<CheckInFragmentArgs>()
    private val subpage by viewBinding(FragmentSubpageBinding::bind) { webViewUiComponent.webViewClientUiComponent.detachWebView() }

    override val layoutResId: Int = R.layout.fragment_subpage

    /**
     * Built through a factory so the view model receives this screen's args; viewModels reuses the
     * instance within the fragment's scope, so the args reach the factory only on first creation.
     */
    override val navigationState: CheckInViewModel by viewModels {
        viewModelFactory { initializer { checkInViewModelFactory.create(args) } }
    }

    override val webViewConfig: ComponentWebViewBinding get() = subpage.componentWebView

    override val errorOverlay: OverlayInfoLayout get() = webViewConfig.componentOverlayError

    override val binding: BookingResultComponents get() = BookingResultComponents(subpage.componentToolbar, subpage.componentWebView)

    override val titleId: TitleId get() = args.titleId

    /**
     * Backed by the view model rather than the fragment, so a pending file-chooser callback
     * outlives a rebuilt view.
     */
    override var filePathCallback: ValueCallback<Array<Uri>>?
        get() = navigationState.filePathCallback
        set(value) = navigationState.setFilePathCallbackValue(value)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), webViewUiComponent::handlePermissionResults)
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), webViewUiComponent::handleActivityResult)
        // When the result carries no scanned document, for example a cancelled scan with null
        // data, the view model gets ScanState.Failed and an empty session id.
        scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            val document = data?.let { IntentCompat.getParcelableExtra(it, IdCaptureActivity.RESULT_DATA, ScannedDocument::class.java) }
            val sessionId = data?.getStringExtra(IdCaptureActivity.RESULT_SESSION_ID).orEmpty()
            navigationState.handleScanResult(document?.let(ScanState::Completed) ?: ScanState.Failed, sessionId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed with the view; the view model's
        // cancel is handed to the presenter as the fallback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { webViewUiComponent.goBackOrInvoke(navigationState::onCancelProcess) }
        webViewUiComponent.attachHost(this)
        webViewUiComponent.initialize()
        uiComponent.setHost(this)
        webViewUiComponent.setUrlHandler(uiComponent::shouldOverrideUri)
        navigationState.getErrorDialog().observe(viewLifecycleOwner, webViewUiComponent::showError)
        // The tracking key is optional and passed on only when the args carry one.
        args.sduiActionTrackingKey?.let(navigationState::setTrackingKey)
        // When the web view already holds an address, no new check-in is started over the current
        // page.
        if (webViewUiComponent.hasNoUrl()) startCheckIn()
    }

    /**
     * Picks one source in priority order: an explicit url, then a bound and flight pair (both
     * required), then a PNR with missing names as empty strings. With boundId set, flightId null
     * and pnr set, checkInByPnr runs. With none of these, nothing starts.
     */
    private fun startCheckIn() {
        val boundId = args.boundId
        val flightId = args.flightId
        val pnr = args.pnr
        when {
            args.url != null -> navigationState.startCheckInFromUrl(args.url!!)
            boundId != null && flightId != null -> navigationState.loadBoundAndFlight(boundId, flightId)
            pnr != null -> navigationState.checkInByPnr(pnr, args.firstName.orEmpty(), args.lastName.orEmpty())
        }
    }

    /**
     * Casts the host activity; a host that is not a BaseActivity throws ClassCastException here.
     */
    private fun navigator() = (requireActivity() as BaseActivity).navigator()

    override fun popBackStack() = navigator().navigateBack()

    // CheckInWebHost

    /** An address the web view is not to load opens outside the app (the screen then closes on the refresh event). */
    override fun loadUrl(url: String?) {
        // A null url does nothing.
        url?.let { navigator().navigate(NavigationEvent.NavigationEventExternalLinkRequest(it)) }
    }

    /**
     * The screen closes whatever the reported authentication state is.
     */
    override fun setProfileAuthenticated(isProfileAuthenticated: Boolean) = popBackStack()

    override fun onCancel() = popBackStack()

    /** Once a page is loaded, the document flow's session id is read from the page and stored. */
    override fun onPageLoaded() {
        // The script result is stripped of its surrounding quotes, and an empty or "null" result
        // is dropped. For example, "\"abc\"" yields abc, while "null" yields no id.
        webViewUiComponent.evaluateJavascript(sessionContextScriptProvider.sessionContextIdScript()) { result ->
            result.trim('"').takeUnless { it.isEmpty() || it == "null" }?.let(uiComponent::onSessionIdReceived)
        }
    }

    // CheckInWebView

    override fun refreshView() {
        // Without an address there is nothing to reload, so a refresh restarts the check-in from
        // the args.
        if (webViewUiComponent.hasNoUrl()) startCheckIn() else webViewUiComponent.reload()
    }

    override fun showMessage(message: String) = uiComponent.onMessageReceived(message)

    override fun openUrl(url: String) = loadUrl(url)

    /** The page asks for a scanned travel document: the ID capture runs for the given document types. */
    override fun showDocumentUpload(sessionId: String, documentTypes: List<String>) {
        val intent = Intent(requireContext(), IdCaptureActivity::class.java)
            .putExtra(IdCaptureActivity.ALLOWED_DOCUMENTS, documentTypes.toTypedArray())
            .putExtra(IdCaptureActivity.RESULT_SESSION_ID, sessionId)
        // Posting defers the launch to the view's message queue; if the view is already gone, view
        // is null and nothing launches.
        view?.post { scanLauncher.launch(intent) }
    }

    override fun shouldOverrideUrl(url: String?): Boolean = uiComponent.shouldOverrideUrl(url)

    override fun sendHttpRequest(httpRequest: HttpRequest) = webViewUiComponent.loadRequest(httpRequest)

    override fun onPageLoadStarted(view: WebView?, url: String) = uiComponent.onPageStarted(url)

    override fun onPageFinished(view: WebView?, url: String) = uiComponent.onPageFinished(url)

    override fun launchIntent(intent: Intent) = activityResultLauncher.launch(intent)

    override fun showPermissionDenied() {
        // Shown through the child fragment manager, so the dialog belongs to this screen.
        DialogParams().setTitleRes(SharedR.string.permission_denied_title).setMessageRes(SharedR.string.permission_denied_message).showDialog(childFragmentManager)
    }

    override fun promptPermission(permissionRequest: PermissionRequest) {
        // The web view's request stays pending in the view model until the camera permission
        // result arrives and grantPermissionRequest or denyPermissionRequest answers it.
        navigationState.setPermissionRequest(permissionRequest)
        permissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    override fun grantPermissionRequest() {
        // Only video capture is granted, matching the single camera permission requested; with no
        // pending request, nothing is granted. Clearing it afterwards stops the request from being
        // answered twice.
        navigationState.getPermissionRequest()?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        navigationState.setPermissionRequest(null)
    }

    override fun denyPermissionRequest() {
        // With no pending request, nothing is denied; the request is then cleared as in
        // grantPermissionRequest.
        navigationState.getPermissionRequest()?.deny()
        navigationState.setPermissionRequest(null)
    }

    override fun addWebMessageBridge(webMessageBridge: JsBridge, interfaceName: String) =
        webViewUiComponent.addJavascriptInterface2(webMessageBridge, interfaceName)

    override fun removeJavascriptInterface(interfaceName: String) = webViewUiComponent.removeJavascriptInterface2(interfaceName)

    override fun onDestroy() {
        // The presenter is torn down before the fragment's own destruction runs.
        webViewUiComponent.onDestroy()
        super.onDestroy()
    }
}
