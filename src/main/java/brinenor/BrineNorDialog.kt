/*
 * Shows a dialog that cannot be cancelled, with Compose content offering three choices. Each
 * choice reports to brineNorHost before the dialog dismisses: continue logged out, remove data and
 * navigate with a screen request, or log out through the activity-scoped LogoutViewModel. A
 * Compose state flag marks a logout in progress, and it is cleared once a logout result arrives.
 */
package brinenor

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import app.destination2.NavigationEvent
import app.lifecycle.livedata.asNonNullLiveData
import app.navigation7.AppNavigator
import app.brinenor.ProfileBrineNorComposable
import app.tracking5.ScreenRoute
import app.ui.viewBinding
import designsystem.GroupAppTheme
import com.ixlelia.lhgroupapp.brineNor.R
import com.ixlelia.lhgroupapp.brineNor.databinding.DialogBrineNorBinding
import javax.inject.Inject
import logout.LogoutViewModel
import toolbar.CompactToolbarBinder
import result.Result

internal class BrineNorDialog : BaseDialog() {

    @Inject
    lateinit var viewModelFactory: CompactToolbarBinder

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * This view model is scoped to the host activity, so the logout work and its result belong to
     * the activity, not to this dialog.
     */
    private val viewModel: LogoutViewModel by activityViewModels()

    override val layoutResId: Int = R.layout.dialog_soft_logout

    override val isDismissible: Boolean = true
    override val dismissAction: () -> Unit = { dismiss() }
    private val binding: DialogBrineNorBinding by viewBinding(DialogBrineNorBinding::bind)

    override val screenName: String
        get() = "PROFILE_SOFT_LOGOUT_DIALOG"

    private val screenEvent: ScreenRoute = ScreenRoute.ProfileBrineNor

    /**
     * The content reads this inside setContent, so writing it recomposes the dialog. It stays true
     * from the start of logout until a result is observed.
     */
    private val loggingOutState = mutableStateOf<Boolean>(false)

    private fun continueLoggedOutAction() {
        brineNorHost.onContinue()
        dismiss()
    }

    private fun removeData() {
        brineNorHost.onRemoveData()
        // Navigates with this dialog's own screenName as the request.
        navigator.navigate(NavigationEvent.NavigationEventScreenRequest(screenName))
        dismiss()
    }

    /**
     * Starts the logout before observing its result. The observer is bound to viewLifecycleOwner,
     * so it stops when the dialog's view is destroyed. The Result value is ignored, so every
     * result clears the flag and dismisses.
     */
    private fun removeDataAction() {
        brineNorHost.onLogoutStarted()
        loggingOutState.value = true
        viewModel.logout()

        viewModel.logoutResult.asNonNullLiveData().observe(viewLifecycleOwner) { _: Result ->
            loggingOutState.value = false
            dismiss()
        }
    }

    override fun onViewBound(savedInstanceState: Bundle?) {
        super.onViewBound(savedInstanceState)
        binding.composeView.setContent {
            GroupAppTheme {
                ProfileBrineNorComposable(
                        loggingOutState.value,
                        primaryButtonAction = { removeData() },
                        continueLoggedOutAction = ::continueLoggedOutAction,
                        removeDataAction = ::removeDataAction
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cancellation by back press or outside touch is turned off as soon as the fragment
        // attaches.
        this.isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is tracked again each time the dialog returns to the
        // foreground.
        brineNorHost.trackScreen(screenEvent)
    }

    companion object
}
