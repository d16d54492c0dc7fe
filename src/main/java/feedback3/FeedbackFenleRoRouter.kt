/*
 * Host contract the form presenter relies on for its view model, binding and every navigation
 * step.
 */
package feedback3

import com.ixlelia.lhgroupapp.feedback.databinding.FragmentFeedbackFenleRoFormBinding
import app.host.ActivityHost

interface FeedbackFenleRoRouter : ActivityHost {

    val viewModel: FeedbackFenleRoFormViewModel
    val binding: FragmentFeedbackFenleRoFormBinding

    fun goBack()
    fun navigateToFeedbackSuccess()
    fun navigateToNextFlight(boundIdForFeedbackFenleRo: String, flightCounter: Int)
    fun openPrivacyPolicy()
}
