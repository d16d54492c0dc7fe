package app.moremenu.inject

import brinenor.BrineNorHost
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
}
