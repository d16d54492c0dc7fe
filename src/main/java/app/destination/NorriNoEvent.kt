/*
 * A sealed set of three events that NorriNoController.dispatchEvent turns into host calls.
 */
package app.destination

import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex

sealed class NorriNoEvent {
    data class BookingRequest(val webDradeMex: WebDradeMex) : NorriNoEvent()
    data class UrlSuccess(val url: String) : NorriNoEvent()
    data class UrlFailure(val error: String?) : NorriNoEvent()
}
