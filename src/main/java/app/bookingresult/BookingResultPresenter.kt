/*
 * Connects the booking result host to the booking controllers. When initialized, it attaches
 * itself to both controllers. On setHost it binds the toolbar, subscribes to the host's view model
 * and attaches the overlay component. Host callbacks such as back, retry, basket, page and URL
 * events are forwarded one-to-one to uiController. Event content from the view model goes to
 * resultEventUiController, and the loading and error flags toggle overlay views. Every overlay
 * offers retry, which calls onResume, and close, which calls onCloseUrl.
 */
package app.bookingresult

import android.net.Uri
import androidx.lifecycle.Observer
import app.booking.flow.BookingEventHandler
import app.booking.flow.BookingPresenterBase
import app.resources3.ResourceIds
import app.ui.component.PluginHost
import app.ui.extensions.showIf
import app.overlay.OverlayInfoUiComponent
import app.webview.TitleIdMapper
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import toolbar.CompactToolbarBinder
import toolbar.ToolbarConfig

class BookingResultPresenter(
    val uiController: BookingPresenterBase,
    private val resultEventUiController: BookingEventHandler,
    private val webViewTitleProvider: TitleIdMapper,
    private val toolbarConfigurator: CompactToolbarBinder,
    private val overlayInfoUiComponent: OverlayInfoUiComponent
  ) : PluginHost<BookingResultHost>() {
  
    override fun onInitialized() {
      uiController.attachUiComponent(this)
      resultEventUiController.attachUiComponent(this)
    }
  
    /**
     * super.setHost runs first because the steps below read this.host.
     */
    override fun setHost(host: BookingResultHost) {
      super.setHost(host)
      // In-app messages are paused on each host set; onFinishPayment resumes them.
      uiController.pauseInAppMessages()
      configureToolbar()
      observeViewModel()
      overlayInfoUiComponent.attach(host)
    }
  
    private fun configureToolbar() {
      val toolbar = this.host.components.componentToolbar
      // The toolbar's close button ends the flow through onCloseUrl, the same action as the
      // overlays' close button and onTimeout.
      toolbarConfigurator.bind(toolbar, ToolbarConfig(
          showLogo = true,
          showCloseButton = true,
          title = this.webViewTitleProvider.mapTitle(TitleId.BOOK_FLIGHT),
          onCloseClick = { uiController.onCloseUrl() })
      )
    }
  
    private fun observeViewModel() {
      val viewModel = (this.host.viewModel)
      // Subscriptions follow host.lifecycleOwner. Events with no content, or whose content
      // getContentIfNotHandled has already handed out, are dropped.
      viewModel.resultEvents.observe(host.lifecycleOwner, Observer {
        event ->
        val value = event?.getContentIfNotHandled()
        if (value != null) {
          resultEventUiController.handleEvent(value)
        }
      })

      // Overlay views are looked up once; each observer then sets its view's visibility from the
      // latest boolean.
      val componentLayout = host.components.overlayComponents

      viewModel.loadingState.observe((this.host.lifecycleOwner), Observer { loading ->
        componentLayout.loadingOverlayLayout.showIf(loading)
      })
      viewModel.errorState.observe((this.host.lifecycleOwner), Observer { errorVisible ->
        componentLayout.componentOverlayError.showIf(errorVisible)
      })
    }
  
    /**
     * showErrorOverlay and showLoadErrorOverlay share the error title but differ in retry label,
     * while showTimeoutOverlay and showNetworkErrorOverlay pass identical resources.
     */
    fun showErrorOverlay() {
      overlayInfoUiComponent.showOverlay(
          ResourceIds.errorTitle,
          ResourceIds.errorRetryLabel,
          { uiController.onResume() },
          ResourceIds.closeLabel,
          { uiController.onCloseUrl() }
      )
    }

    fun showTimeoutOverlay() {
      overlayInfoUiComponent.showOverlay(
          ResourceIds.connectionTitle,
          ResourceIds.connectionRetryLabel,
          { uiController.onResume() },
          ResourceIds.closeLabel,
          { uiController.onCloseUrl() }
      )
    }

    fun showLoadErrorOverlay() {
      overlayInfoUiComponent.showOverlay(
          ResourceIds.errorTitle,
          ResourceIds.loadErrorRetryLabel,
          { uiController.onResume() },
          ResourceIds.closeLabel,
          { uiController.onCloseUrl() }
      )
    }

    fun showNetworkErrorOverlay() {
      overlayInfoUiComponent.showOverlay(
          ResourceIds.connectionTitle,
          ResourceIds.connectionRetryLabel,
          { uiController.onResume() },
          ResourceIds.closeLabel,
          { uiController.onCloseUrl() }
      )
    }

    /**
     * Loading starts from a clean state with the screen's pending booking.
     */
    fun onStartLoad() = uiController.onRestore()

    fun handleBack() = uiController.onBackPressed()
  
    fun onBasketEmptyChanged(emptyState: Boolean) {
      uiController.onEmptyStateChanged(emptyState)
    }
  
    fun onBookingConfirmed(credentials: PNRCredentials) {
      uiController.onPnrCredentials(credentials)
    }
  
    /**
     * A timeout closes the flow directly rather than showing the timeout overlay.
     */
    fun onTimeout() {
      uiController.onCloseUrl()
    }
  
    fun onFinishPayment() {
      uiController.resumeInAppMessages()
    }
  
    /**
     * Same action as the retry button on each overlay.
     */
    fun onRetry() {
      uiController.onResume()
    }
  
    /**
     * Answers straight from uiController.shouldOverrideUri; the presenter keeps no URL state of
     * its own.
     */
    fun shouldOverrideUrl(url: Uri): Boolean {
      return uiController.shouldOverrideUri(url)
    }
  
    fun onPageLoaded() {
      uiController.onPageLoaded()
    }
  
    fun onScreenChanged(screenName: String) {
      uiController.onScreenChanged(screenName)
    }
  
    /**
     * An opened link starts a page; onOpenUrl reports it finished.
     */
    fun onExternalLink(url: String) {
      uiController.onPageStarted(url)
    }
  
    fun onOpenUrl(url: String) {
      uiController.onPageFinished(url)
    }
  
    /**
     * The URL and headers pass through as given, nulls included.
     */
    fun onLoadUrl(url: String?, headers: Map<String, String>?) {
      uiController.onRequest((url), (headers))
    }
  
    fun onJsonMessage(jsonData: String?) {
      uiController.onJsonMessage((jsonData))
    }
  
    /**
     * The screen name goes to onNavigateUrl, not to the onScreenChanged that onScreenChanged above
     * uses.
     */
    fun onNavigate(screenName: String) {
      uiController.onNavigateUrl((screenName))
    }
  }
