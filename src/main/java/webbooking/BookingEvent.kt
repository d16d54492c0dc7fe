package webbooking

import booking.DradeMex
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

/**
 * What the web booking flow's view model reports to its screen: a page to load, a deep link
 * resolved or failed, the flow ended or confirmed.
 */
sealed class BookingEvent {
    object Ready : BookingEvent()
    data class UrlLoad(val url: String) : BookingEvent()
    data class UrlFailure(val description: String) : BookingEvent()
    data class DeeplinkReady(val deeplink: DradeMex.Open) : BookingEvent()
    data class DeeplinkFailure(val description: String) : BookingEvent()
    data class DeeplinkRetrievalFailure(val description: String) : BookingEvent()
    data class AkamaiError(val description: String) : BookingEvent()
    object InvalidSearchUrl : BookingEvent()
    object EmptySearchUrl : BookingEvent()
    object Destroyed : BookingEvent()
    object Refresh : BookingEvent()

    /** [shouldSkipBookingConfirmation]: the destination the booking's details open on. */
    data class BookingConfirmed(val summary: PNRCredentials, val shouldSkipBookingConfirmation: Int) : BookingEvent()
}
