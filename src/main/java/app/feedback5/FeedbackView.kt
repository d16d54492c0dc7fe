package app.feedback5

import app.host.ActivityHost
import binding.FilterScreenBinding

interface FeedbackView: ActivityHost {
    fun onBackPressed()
    fun openFileChooser()
    fun openFaq()
    fun openAppSettings()
    fun openSupportPage()
    fun closeScreen()
    fun showImageSizeError()
    /**
     * Shared with the presenter, which reads the form state through it.
     */
    val viewModel: FeedbackFormViewModel
    val navigator: FilterScreenBinding
}
