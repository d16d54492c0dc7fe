package app.help

import com.ixlelia.lhgroupapp.feedback.databinding.FragmentHelpBinding

/**
 * The help page of a booking as its ui component sees it: the page's view model and views, and what its
 * buttons do (back, close, contact, events).
 */
interface HelpView {
    val viewModel: HelpViewModel

    val binding: FragmentHelpBinding

    fun onBackClicked()

    fun onCloseClicked()

    fun onContactClicked()

    fun onEventClicked()
}
