/*
 * Sets out what the destination screen's host supplies: the view model that NorriNoPresenter
 * observes, the toolbar binding, and the actions NorriNoController calls for events and links.
 */
package app.destination

import com.ixlelia.lhgroupapp.booking.databinding.FragmentNorriNoBinding
import app.host.ActivityHost
import app.webviewconfig.HttpRequest
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex

interface NorriNoHost : ActivityHost {

    val navigationState: NorriNoViewModel

    val isNorriNo: Boolean

    fun openBookingRequest(webDradeMex: WebDradeMex)

    val toolbarBinding: FragmentNorriNoBinding

    fun reload()

    fun loadRequest(httpRequest: HttpRequest)

    fun showLoading()

    fun isLoading(): Boolean

    fun onError(message: String?)
}
