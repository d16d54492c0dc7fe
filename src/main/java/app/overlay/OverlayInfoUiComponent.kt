package app.overlay

import app.component.BaseComponent
import app.resources3.ResourceIds
import app.ui.extensions.hide
import app.ui.extensions.show
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayButtons
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayType

/**
 * Shows a screen's errors in its error overlay, with a retry button that hides the overlay again.
 */
class OverlayInfoUiComponent {

    private lateinit var host: BaseComponent

    fun attach(host: BaseComponent) {
        this.host = host
    }

    fun show(title: String, message: String, retryAction: () -> Unit) {
        val overlay = host.errorOverlay
        overlay.type = OverlayType.Error
        overlay.buttonsConfigurations = OverlayButtons.PrimaryButton
        overlay.title = title
        overlay.message = message
        overlay.setPrimaryButton(ResourceIds.errorRetryLabel) {
            overlay.hide()
            retryAction()
        }
        overlay.show()
    }

    /** The overlay with [title], a retry button and a link button to close. */
    fun showOverlay(title: Int, retryLabel: Int, retryAction: () -> Unit, closeLabel: Int, closeAction: () -> Unit) {
        val overlay = host.errorOverlay
        overlay.type = OverlayType.Error
        overlay.buttonsConfigurations = OverlayButtons.PrimaryAndLinkButtons
        overlay.setTitle(title)
        overlay.setPrimaryButton(retryLabel) {
            overlay.hide()
            retryAction()
        }
        overlay.setLinkButton(closeLabel) {
            overlay.hide()
            closeAction()
        }
        overlay.show()
    }

    companion object {
        /** Taken into the check-in web-view presenters' flag sums (app.checkin2.CheckInWebViewPresenter); no value is given for it and nothing reads the sums. */
        const val FLAGS = 0
    }
}
