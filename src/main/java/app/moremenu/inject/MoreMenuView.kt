package app.moremenu.inject

import androidx.navigation.findNavController
import brinenor.BrineNorHost
import com.ixlelia.lhgroupapp.NavigationActions
import com.ixlelia.lhgroupapp.moreMenu.databinding.FragmentMoreMenuBinding

/**
 * The more menu screen as its ui component and routers see it: its state, its views and the
 * navigation it performs itself.
 */
interface MoreMenuView : BrineNorHost {

    val viewModel: MoreMenuViewModel

    val binding: FragmentMoreMenuBinding

    fun navigateBack()

    fun openUrl(url: String)

    fun showLoginScreen()

    /** A web page of the menu (the passenger receipts) opens as any address the screen opens. */
    fun openWebPage(url: String) = openUrl(url)

    /** The passenger help entry opens the help centre's trip picker, which leads on to the help centre. */
    fun showPassengerHelp() = binding.root.findNavController().navigate(NavigationActions.factory.zenteDex())

    /** The privacy options entry opens the privacy settings to change: the user's current choices, kept as they are. */
    fun showPrivacyOptions() = binding.root.findNavController()
        .navigate(NavigationActions.factory.privacySettingsChange())
}
