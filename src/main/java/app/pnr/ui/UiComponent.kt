/*
 * Connects the PNR login form's views to PnrLoginPresenter and the screen's PnrLoginViewModel.
 * After bind sets the host, onInitialized attaches this component to the presenter, fills and
 * wires the fields and buttons, starts observing the view model, and then lets the presenter log
 * in right away if credentials are present. Typed text goes into the view model's setters and
 * clears the matching validation flags. The view model's LiveData goes back through the presenter.
 * The public show and hide methods only change views.
 */
package app.pnr.ui

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.widget.addTextChangedListener
import app.banner4.BannerUiComponent
import app.config2.FeatureFlags2
import app.ui.component.PluginHost
import com.google.android.material.textfield.TextInputLayout
import com.ixlelia.lhgroupapp.R

/**
 * Binds the PNR login form to PnrLoginPresenter: the typed booking code and names go to the view
 * model, its loading, result, banner, action and field-error state come back to the presenter and
 * the views. bind() must run (it sets the host) before anything else here.
 */
internal class UiComponent(
    private val uiController: PnrLoginPresenter,
    private val bannerUiComponent: BannerUiComponent,
    private val featureConfig: FeatureFlags2,
) : PluginHost<PnrLoginView>() {

    /**
     * Each getter runs findViewById again on every access and caches no view, so all of them need
     * the host set by bind and always reflect the current screen view.
     */
    private val bookingCodeLayout: TextInputLayout get() = host.screenView.findViewById(R.id.pnrLoginBookingCodeLayout)
    private val firstNameLayout: TextInputLayout get() = host.screenView.findViewById(R.id.pnrLoginFirstNameLayout)
    private val lastNameLayout: TextInputLayout get() = host.screenView.findViewById(R.id.pnrLoginLastNameLayout)
    private val bookingCode: EditText get() = host.screenView.findViewById(R.id.pnrLoginBookingCode)
    private val firstName: EditText get() = host.screenView.findViewById(R.id.pnrLoginFirstName)
    private val lastName: EditText get() = host.screenView.findViewById(R.id.pnrLoginLastName)
    private val proceedButton: Button get() = host.screenView.findViewById(R.id.pnrLoginProceed)
    private val progress: View get() = host.screenView.findViewById(R.id.pnrLoginProgress)

    fun view(): PnrLoginView = host

    fun bind(host: PnrLoginView) {
        setHost(host)
    }

    /**
     * Order matters here: the presenter must hold this component, and the listeners and observers
     * must be in place, before loginIfCredentialsPresent can start a login that changes the
     * loading or result state.
     */
    override fun onInitialized() {
        uiController.attachUiComponent(this)
        initViews()
        observeViewModel()
        uiController.loginIfCredentialsPresent()
    }

    /** The screen's views are gone: in-app messages may show again. */
    override fun onDestroy() {
        uiController.dismissInAppMessages()
    }

    private fun initViews() {
        val viewModel = host.viewModel()
        // Credentials handed to the screen replace the recent names only while nothing was typed.
        host.launchParams().initialPnrCredentials()?.let(viewModel::prefillCredentials)
        val credentials = viewModel.currentCredentials()
        // Texts are set before the listeners, so the prefill is not written back as an edit.
        bookingCode.setText(credentials.number)
        firstName.setText(credentials.firstName)
        lastName.setText(credentials.lastName)
        // Any edit to the booking code clears both its missing and invalid flags, which the
        // observers below then pass to showResult as false.
        bookingCode.addTextChangedListener {
            viewModel.setNumber(it.toString())
            viewModel.pnrMissing.value = false
            viewModel.pnrInvalid.value = false
        }
        firstName.addTextChangedListener {
            viewModel.setFirstName(it.toString())
            viewModel.firstNameInvalid.value = false
        }
        lastName.addTextChangedListener {
            viewModel.setLastName(it.toString())
            viewModel.lastNameInvalid.value = false
        }
        // Any keyboard action on the last-name field submits, just like the proceed button.
        // Returning true consumes the action.
        lastName.setOnEditorActionListener { _, _, _ ->
            uiController.loginWithStoredCredentials()
            true
        }
        proceedButton.setOnClickListener { uiController.loginWithStoredCredentials() }
        host.screenView.findViewById<View>(R.id.pnrLoginClose).setOnClickListener { uiController.resetFlow() }
        host.screenView.findViewById<Button>(R.id.pnrLoginAlternativeCheckIn).apply {
            // Alternative check-in is GONE, taking no space, unless the feature flag is on. The
            // click listener is set in both cases.
            visibility = if (featureConfig.isAlternativeCheckInEnabled) View.VISIBLE else View.GONE
            setOnClickListener { uiController.openAlternativeCheckIn() }
        }
        // The banner component is created with the activity context before its Compose view is
        // added to the container.
        bannerUiComponent.onCreate(host.activityContext)
        host.screenView.findViewById<android.view.ViewGroup>(R.id.pnrLoginBannerContainer).addView(bannerUiComponent.getComposeBanner())
    }

    private fun observeViewModel() {
        host.viewModel().apply {
            loading.observeLiveData { uiController.setLoading(it) }
            loginResult.observeLiveData { uiController.onLoginResult(it) }
            // The banner's dismiss callback calls dismissBanner on the view model.
            bannerModel.observeLiveData { bannerUiComponent.displayBanner(it) { dismissBanner() } }
            // getContentIfNotHandled lets each action event run only once, so a value delivered
            // again after re-observing is not handled twice.
            actionEvent.observeLiveData { event -> event.getContentIfNotHandled()?.let(uiController::handleAction) }
            // Booking-code error visibility depends on both flags. Each observer ORs its new value
            // with the other flag's current value, so pnrMissing turning false while pnrInvalid is
            // true still passes true. A null other value counts as false.
            pnrMissing.observeLiveData { uiController.showResult(it || pnrInvalid.value == true) }
            pnrInvalid.observeLiveData { uiController.showResult(it || pnrMissing.value == true) }
            firstNameInvalid.observeLiveData { uiController.showFirstNameField(it) }
            lastNameInvalid.observeLiveData { uiController.showLastNameField(it) }
        }
    }

    /**
     * Sets the booking-code field's error text from resources. hideErrorState clears it by setting
     * null, and the name-field pairs below work the same way.
     */
    fun showErrorState() {
        bookingCodeLayout.error = host.activityContext.getString(R.string.pnr_login_booking_code_error)
    }

    fun hideErrorState() {
        bookingCodeLayout.error = null
    }

    /** Empties the form. */
    fun showEmptyState() {
        bookingCode.text = null
        firstName.text = null
        lastName.text = null
    }

    fun showFirstNameMissing() {
        firstNameLayout.error = host.activityContext.getString(R.string.pnr_login_first_name_error)
    }

    fun hideFirstNameMissing() {
        firstNameLayout.error = null
    }

    fun showLastNameMissing() {
        lastNameLayout.error = host.activityContext.getString(R.string.pnr_login_last_name_error)
    }

    fun hideLastNameMissing() {
        lastNameLayout.error = null
    }

    /**
     * The proceed button is disabled while the progress shows, so it cannot submit again.
     * hideLoading reverses both changes.
     */
    fun showLoading() {
        progress.visibility = View.VISIBLE
        proceedButton.isEnabled = false
    }

    fun hideLoading() {
        progress.visibility = View.GONE
        proceedButton.isEnabled = true
    }
}
