package profile.addbooking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import app.destination2.NavigationEvent
import app.navigation7.AppNavigator
import banner.earlyaccess.BannerViewModel
import ui.fragment.BaseFragment

/**
 * Base of the add-booking screen: its layout is inflated by [BaseFragment]; once the view is created the screen
 * initializes ([onInitialize]). The early-access banner's action and dismissal go to [onActionButtonClick] and
 * [onClose], a finished request hides the keyboard ([hideProgress]), and a request for an update (the booking
 * service answers that this app version is gone) opens the app's store page.
 */
abstract class BaseBookingFragment : BaseFragment(), AddBookingToProfileView {

    abstract val effectViewModel: BannerViewModel

    abstract val navigator: AppNavigator

    abstract fun onInitialize(savedInstanceState: Bundle?)

    abstract fun navigateToWhatsNew()

    abstract fun onClose()

    abstract fun onActionButtonClick()

    abstract fun hideProgress()

    override fun onScreenCreated(savedInstanceState: Bundle?) = onInitialize(savedInstanceState)

    override fun hideLoading() = hideProgress()

    override fun onRefresh() = onActionButtonClick()

    override fun onDismiss() = onClose()

    override fun onUpdateRequested() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${requireContext().packageName}")))
        } catch (e: ActivityNotFoundException) {
            // No store app on the device: the navigator opens the store's web page instead.
            navigator.navigate(NavigationEvent.NavigationEventToAppInStore())
        }
    }

    protected fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) = liveData.observe(viewLifecycleOwner, observer)
}
