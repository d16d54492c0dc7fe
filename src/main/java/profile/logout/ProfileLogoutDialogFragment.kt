/*
 * Alert dialog that asks the user to confirm logging out. Confirming records a tracking event and
 * starts logout in the view model; cancelling records a different event and closes the dialog at
 * once. After confirmation, the dialog closes only when the view model emits a logout result, and
 * the loading overlay follows the view model's loading state until then. The source page passed to
 * newInstance decides whether the navigator is queried before closing.
 */
package profile.logout

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.lifecycle.livedata.asNonNullLiveData
import app.navigation7.AppNavigator
import app.resources3.ResourceIds
import app.tracking5.ScreenRoute
import app.ui.extensions.showIf
import javax.inject.Inject
import logout.LogoutViewModel
import result.Result

class ProfileLogoutDialogFragment : BaseAlertDialogFragment() {
    private val viewModel: LogoutViewModel by viewModels()

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Only the exact value "WebView" counts; missing arguments or any other value give false.
     */
    private val isOpenedFromWebView get() = arguments?.getString(SOURCE_PAGE) == "WebView"

    override val dismissible: Boolean
        get() = true
    override val screenName: String
        get() = "PROFILE_LOGOUT_DIALOG"
    override val trackingScreen: ScreenRoute?
        get() = ScreenRoute.ProfileLogout

    private fun confirmLogout() {
        getTrackingManager().trackLogoutConfirmed()
        viewModel.logout()
    }

    private fun cancelAndDismiss() {
        getTrackingManager().trackLogoutCancelled()
        dismiss()
    }

    override fun onDialogCreated(savedInstanceState: Bundle?) {
        super.onDialogCreated(savedInstanceState)
        setDialogTitle(ResourceIds.logout_dialog_title)
        setDialogMessage(ResourceIds.logout_dialog_message)
        // Confirming does not close the dialog itself; closing waits for the logout result
        // observed below.
        setPositiveAction(ResourceIds.logout_dialog_confirm) { onConfirmClick() }
        setNegativeAction(ResourceIds.logout_dialog_cancel) { onCancelClick() }
        observeViewModel()
    }

    private fun onConfirmClick() {
        confirmLogout()
    }

    private fun onCancelClick() {
        cancelAndDismiss()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the dialog's view is destroyed.
     */
    private fun observeViewModel() = with(viewModel) {
        logoutResult.asNonNullLiveData().observe(viewLifecycleOwner) { dismissAfterLogout(it) }
        val loadingFrameLayout: FrameLayout = binding.loading.loadingOverlay

        isLoading.observe(viewLifecycleOwner) { loadingFrameLayout.showIf(it) }
    }

    /**
     * The dialog closes for any result; the result's value is not checked.
     */
    private fun dismissAfterLogout(result: Result) {
        if (isOpenedFromWebView) {
            navigator.hasBackStackEntries()
        }
        dismiss()
    }

    companion object {
        private const val SOURCE_PAGE = "SOURCE_PAGE"

        /**
         * The source is stored under SOURCE_PAGE, which isOpenedFromWebView reads. A dialog built
         * with the bare constructor has no arguments, so it is treated as not opened from the
         * WebView.
         */
        fun newInstance(pageSource: String): ProfileLogoutDialogFragment {
            return ProfileLogoutDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(SOURCE_PAGE, pageSource)
                }
            }
        }
    }
}
