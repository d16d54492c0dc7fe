/*
 * Handles user actions on the boarding pass screen and reports them to tracking. It reaches the
 * view through the presenter it holds as component. On attach it also hands that presenter to the
 * url click controller, so url clicks reach the same view. Adding to the wallet runs as a loading
 * cycle: showLoading, then shareBoardingPass with success and failure callbacks. Each callback
 * hides loading before opening the pass or showing an error.
 */
package boardingpass.ui

import app.tracking5.TrackingManager
import app.ui.base.ComponentHolder
import boardingpass.grid.UrlForFlight
import boardingpass.model.BoardingPassPlaceHolderUiModel
import boarding.model.BoardingPassType
import com.ixlelia.lhgroupapp.boardingpass.domain.pkpass.PkPassInvalidException
import logging.ErrorLog
import java.io.File
import logging.Logger

class BoardingPassController(
    private val trackingManager: TrackingManager,
    private val boardingPassUrlItemClickController: BoardingPassUrlItemClickController
) : ComponentHolder<BoardingPassPresenter>() {

    /**
     * Resolves component.host on every access, so it always follows the host of the currently
     * attached presenter.
     */
    private val view: BoardingPassView
        get() = component.host

    override fun attachUiComponent(uiComponent: BoardingPassPresenter) {
        super.attachUiComponent(uiComponent)
        // The url click controller opens urls through component.host, so it must share this
        // presenter.
        boardingPassUrlItemClickController.attachUiComponent(uiComponent)
    }

    private fun handleBoardingPassClick(uiModel: BoardingPassPlaceHolderUiModel) {
        // The bound id comes first and the flight id second, matching showCyroZo.
        val boundAndFlightIds = Pair(uiModel.flightInfo.boundId, uiModel.flightInfo.flightId)
        view.showCyroZo(boundAndFlightIds)
        // Tracking data is read from the view model after navigation has been requested.
        trackingManager.trackBoundInteraction(view.passViewModel.trackingData)
    }

    private fun handleNotLoaded() {
        // Retry is requested on the view model first, then the click is tracked.
        view.passViewModel.subscribeRetry()
        trackingManager.trackRetryClick()
    }

    fun onAddToWalletItemClick(file: File?) {
        Logger.log("Clicked add to wallet")
        component.showLoading()
        view.passViewModel.shareBoardingPass(file, this::onDecryptPkPassSuccess,
                this::onDecryptPkPassFailure)
    }

    /**
     * Loading is hidden and the error is shown before reporting, so the user sees the result
     * regardless of tracking.
     */
    fun onDecryptPkPassFailure(throwable: Throwable) {
        component.hideLoading()
        view.showError()
        ErrorLog.report(throwable)

        // Only PkPassInvalidException counts as an invalid pass; any other throwable is tracked as
        // a pass not found.
        if (throwable is PkPassInvalidException) {
            trackingManager.trackAddToWalletInvalidPkPass()
        } else {
            trackingManager.trackAddToWalletNotFoundPkPass()
        }
    }

    fun onDecryptPkPassSuccess(file: File) {
        component.hideLoading()
        view.openPkPass(file)
    }

    /**
     * Check-in and no-digital-pass placeholders open the bound and flight view, failed loads
     * retry, and every other type does nothing.
     */
    fun onPrimaryPlaceHolderButtonClick(uiModel: BoardingPassPlaceHolderUiModel) = when (uiModel.type) {
        BoardingPassType.CHECK_IN,
        BoardingPassType.NO_DIGITAL_BOARDING_PASS,
        BoardingPassType.NO_DIGITAL_BOARDING_PASS_PASSENGER ->
            uiModel.let(this::handleBoardingPassClick)

        BoardingPassType.NOT_LOADED,
        BoardingPassType.HTML_ERROR ->
            handleNotLoaded()

        else -> {
        } // no action here...
    }

    /**
     * URL routing lives entirely in the url click controller.
     */
    fun onUrlItemClick(urlForFlight: UrlForFlight) {
        boardingPassUrlItemClickController.handleUrlClick(urlForFlight)
    }
}
