/*
 * Host contract the presenter navigates through, which also supplies the shared
 * FeedbackFormViewModel and the form's view binding.
 */
package app.feedback5

import app.host.ActivityHost
import com.ixlelia.lhgroupapp.feedback.databinding.FragmentFeedbackFormBinding

interface FeedbackView: ActivityHost {
    fun onBackPressed()
    fun openFileChooser()
    fun openFaq()
    fun openAppSettings()
    fun openSupportPage()
    fun closeScreen()
    fun navigateToSuccess()
    val viewModel: FeedbackFormViewModel
    val binding: FragmentFeedbackFormBinding
}
