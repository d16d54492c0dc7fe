/*
 * Connects a ProfileView screen to an OneIdLoginPresenter that does the login work. bindView
 * stores the screen and starts the login; onInitialized then registers this presenter with the
 * controller and observes the screen's profile LiveData. Each event from that LiveData goes to the
 * controller's handleUiEvent. Activity results, retry and sign-out requests are passed straight to
 * the controller.
 */
package app.auth4

import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import app.event.PublishEvent
import app.ui.binding.rootContext
import app.ui.component.PluginHost
import com.ixlelia.lhgroupapp.login.profile.LoginUiEvent
import com.ixlelia.lhgroupapp.login.profile.OneIdLoginPresenter

/**
 * The host must already be set, as bindView does, before onInitialized runs, since subscribing
 * reads host.getProfileData() and host.lifecycleOwner.
 */
class ProfilePresenter(
    protected val uiController: OneIdLoginPresenter
) : PluginHost<ProfileView>() {

    /** The login screen this presenter drives; set by bindView. */
    val view: ProfileView
        get() = host

    /**
     * The presenter is attached before the observer is registered, so the controller already holds
     * it when the first profile event arrives.
     */
    override fun onInitialized() {
        uiController.attachUiComponent(this)
        subscribeToProfile()
    }

    private fun subscribeToProfile() {
        // The observer is tied to the host's lifecycleOwner, so LiveData delivers events only
        // while that owner is active. Each call adds another observer.
        host.getProfileData().profileLiveData.observe(
            host.lifecycleOwner,
            ProfileStateObserver(uiController)
        )
    }

    fun bindView(host: ProfileView) {
        // The host is stored first because the view property and the later subscription read it.
        setHost(host)
        uiController.startLogin(host.getProfileModel().rootContext())
    }

    fun onActivityResult(activityResult: ActivityResult) {
        uiController.handleActivityResult(activityResult)
    }

    fun onRetry() {
        uiController.onScreenShown()
    }

    fun onSignOutRequested() {
        uiController.onClose()
    }

    private class ProfileStateObserver(
        private val uiController: OneIdLoginPresenter
    ) : Observer<PublishEvent<LoginUiEvent>?> {

        override fun onChanged(event: PublishEvent<LoginUiEvent>?) {
            // Null events are skipped, and so are events whose getContentIfNotHandled returns
            // null.
            event?.getContentIfNotHandled()?.let { uiEvent ->
                uiController.handleUiEvent(uiEvent)
            }
        }
    }
}
