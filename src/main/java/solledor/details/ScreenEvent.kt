/*
 * Events the details screen receives: clicks, initial load and retry.
 */
package solledor.details

sealed class ScreenEvent {
    data object OnBackClick : ScreenEvent()
    data object OnHelpAndFeedbackClick : ScreenEvent()
    /**
     * actionType says whether the click concerns arrival or departure services.
     */
    data class OnCtaClicked(val actionType: FlightDirection, val iataCode: String) : ScreenEvent()
    data object OnInit : ScreenEvent()
    data object Retry : ScreenEvent()

    /**
     * Not sealed itself, so its subclasses may be declared outside this file.
     */
    abstract class UserAction : ScreenEvent()
}
