package feedback3

import binding.MainScreenBinding
import app.host.ActivityHost

/**
 * Navigation for the feedback form; it also supplies the view model the presenter reads.
 */
interface FeedbackFenleRoRouter : ActivityHost {

    val viewModel: FeedbackFenleRoFormViewModel
    val component: MainScreenBinding

    fun goBack()
    fun close()
    fun navigateToNextFlight(boundIdForFeedbackFenleRo: String, flightCounter: Int)
    fun showSuccess()
}
