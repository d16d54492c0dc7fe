package app.destination

import app.ui.bridge.UiComponent
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex

/**
 * Receives booking requests that NorriNoWebMessageHandler parsed from web messages.
 */
interface NorriNoListener : UiComponent {

    fun onBookingRequested(webDradeMex: WebDradeMex)
}
