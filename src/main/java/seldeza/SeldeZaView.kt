/*
 * Host contract the SeldeZa presenter and controller rely on: entry data for the request, the
 * refresh view model, view bindings, and hooks to load a request and to finish.
 */
package seldeza

import app.databinding.BookingResultComponents
import app.host.ActivityHost
import app.webviewconfig.HttpRequest
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData

interface SeldeZaView : ActivityHost {
    val entryData: SeldeZaEntryData?
    val navigationState: SeldeZaRefreshPresenter
    val binding: BookingResultComponents
    fun finish()
    fun loadRequest(httpRequest: HttpRequest)
}
