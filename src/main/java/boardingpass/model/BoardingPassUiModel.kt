package boardingpass.model

import android.webkit.WebView
import app.boardingpass4.BoardingPassId
import boarding.model.BaseUiModel
import boarding.model.FlightPassengerUiModel
import java.io.File

/** A passenger's stored pass: its page (HTML), its wallet pass, and the web view the page is shown in once loaded. */
class BoardingPassUiModel(override val boardingPassId: BoardingPassId, val html: String?, val pkpass: File?) : UiModel, BaseUiModel {

    override val passengerUiModel: FlightPassengerUiModel get() = FlightPassengerUiModel(boardingPassId.firstName, boardingPassId.lastName)

    var webView: WebView? = null
        private set

    fun bindWebView(view: WebView) {
        webView = view
    }
}
