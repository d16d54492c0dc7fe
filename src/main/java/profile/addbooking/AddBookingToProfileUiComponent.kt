/*
 * Connects the add-booking screen's views to the presenter and the host's view model. bind sets
 * the host, then builds the toolbar and banners, subscribes to the view model's LiveData, and
 * prepares the three input fields. onInitialized then hands this component to the presenter. From
 * then on the presenter calls back into the public show, hide and error methods, while LiveData
 * updates drive loading, results, update requests, the error banner and error resets. Each text
 * change is written into the view model, and gaining focus calls triggerRefresh.
 */
package profile.addbooking

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import app.banner4.BannerUiComponent
import app.config2.FeatureFlags2 as FeatureFlags
import app.config2.GeneralConfig
import app.flavor.FlavorFormatter
import app.locale2.ifNull
import app.resource.ColorIds
import app.resources3.ResourceIds
import app.ui.binding.rootString
import app.ui.component.PluginHost
import app.ui.extensions.addComposeView
import app.ui.extensions.addComposeViewWithScrollingPolicy
import app.ui.extensions.hide
import app.ui.extensions.installInsetsListener
import app.ui.extensions.setVisibleOrGone
import app.ui.extensions.show
import app.ui.extensions.toColorStateList
import app.ui.input.configureInput
import designsystem.GroupAppTheme
import banner.earlyaccess.BannerComposer
import banner.earlyaccess.UiEvent
import com.google.android.material.textfield.TextInputLayout
import earlyaccess.toast.EarlyAccessUserToastPresenter
import earlyaccess.tracking.EarlyAccessUserTracker
import pnr.login.PnrLoginInputFilters
import brinenor.BrineNorUiComponent
import toolbar.ToolbarBinder
import toolbar.ToolbarConfig

/**
 * The presenter is exposed as uiController. View events go to it, and it calls back into the
 * public methods below.
 */
internal class AddBookingToProfileUiComponent(
    val uiController: AddBookingToProfilePresenter,
    private val brineNorUiComponent: BrineNorUiComponent,
    private val toolbarConfigurator: ToolbarBinder,
    private val bannerUiComponent: BannerUiComponent,
    private val pnrLoginInputFilters: PnrLoginInputFilters,
    private val featureConfig: FeatureFlags,
    private val alternativeCheckInDescriptionProvider: FlavorFormatter,
    private val generalConfig: GeneralConfig,
    private val earlyAccessUserToastPresenter: EarlyAccessUserToastPresenter,
    private val earlyAccessUserTracker: EarlyAccessUserTracker,
    private val earlyAccessUserBannerUiComponent: BannerComposer,
) : PluginHost<AddBookingToProfileView>() {

    /**
     * This reads host, so it must run after setHost, as bind ensures.
     */
    private fun observeViewModel() {
        host.addBookingViewModel.apply {
            isLoading.observeLiveData(uiController::onLoading)
            bookingResult.observeLiveData { uiController.onAddBookingResult(it) }
            // getContentIfNotHandled passes each update request to the presenter at most once.
            updateRequest.observeLiveData { it.getContentIfNotHandled()?.let(uiController::onAction) }
            uiModel.observeLiveData {
                bannerUiComponent.displayBanner(it) {
                    // Dismissing the banner clears the view model's UI model flags.
                    host.addBookingViewModel.clearUiModelFlags()
                }
            }
            // Each refresh event removes the error marks and error hint colours from all three
            // fields.
            refreshEvent.observeLiveData { uiController.resetErrors() }
        }
    }

    private fun attachFocusListener(
        textInputLayout: TextInputLayout,
        viewModel: AddBookingToProfileViewModel,
    ) {
        // The existing focus listener is kept and called first, so behaviour set up elsewhere
        // still runs.
        val originalListener = textInputLayout.editText?.onFocusChangeListener
        textInputLayout.editText?.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                originalListener?.onFocusChange(v, hasFocus)
                if (hasFocus) {
                    viewModel.triggerRefresh()
                }
                // The end icon shows only while the field is focused and holds text. For example,
                // focused with "AB" shows it, focused and empty hides it, and unfocused always
                // hides it. If the text is null, the icon follows focus alone.
                textInputLayout.isEndIconVisible =
                    hasFocus && textInputLayout.editText?.text?.isEmpty() != true
            }
    }

    private fun applyNormalHintColor(textInputLayout: TextInputLayout) {
        textInputLayout.defaultHintTextColor =
            ContextCompat.getColor(textInputLayout.context, ColorIds.hintDefault).toColorStateList()
    }

    private fun applyErrorHintColor(textInputLayout: TextInputLayout) {
        textInputLayout.defaultHintTextColor =
            ContextCompat.getColor(textInputLayout.context, ColorIds.hintError).toColorStateList()
    }

    /**
     * The checkbox needs both a profile from the view model and the early-access switch flag to be
     * on.
     */
    private val isAlternativeCheckInAvailable: Boolean
        get() = host.addBookingViewModel.hasIxviLiaProfile() && featureConfig.isEarlyAccessUserSwitchEnabled
    private val shouldShowAlternativeDescription: Boolean
        get() = featureConfig.isAlternativeCheckInEnabled

    private fun showAddBookingContainer() {
        host.binding.addBookingContainer.installInsetsListener()
    }

    private fun updateEarlyAccessBanner() {
        // The banner component gets the host before its compose view is added to the app bar.
        earlyAccessUserBannerUiComponent.attach(host)
        host.binding.appBarLayout.addComposeView(earlyAccessUserBannerUiComponent.composeView)
    }

    private fun updateBrineNorBanner() {
        brineNorUiComponent.attach(host)
        host.binding.appBarLayout.addComposeView(brineNorUiComponent.composeView)
    }

    private fun setupToolbar() {
        toolbarConfigurator.bind(
            host.binding.componentCollapsingToolbar,
            ToolbarConfig(
                title = host.binding.rootString(ResourceIds.addBookingTitle),
                showBackButton = true,
                isCollapsible = true,
            ),
        )
        updateBrineNorBanner()
        updateEarlyAccessBanner()
    }

    private fun initViews() {
        host.binding.apply {
            // Each field gets its own input filters: the booking number, the first name and the
            // last name.
            firstEditText.filters = pnrLoginInputFilters.pnrFilter()
            secondEditText.filters = pnrLoginInputFilters.firstNameFilter()
            thirdEditText.filters = pnrLoginInputFilters.lastNameFilter()
            appBarLayout.addComposeViewWithScrollingPolicy(bannerUiComponent)
            // The proceed button and the checkbox live in compose content. They forward to the
            // same presenter methods as the text views.
            composeView.setContent {
                GroupAppTheme {
                    AddBookingToProfileComposable(
                        onProceedButtonClick = uiController::onAddBookingProceed,
                        onCheckboxClick = { uiController.onCheckedChanged(it) },
                        showCheckbox = isAlternativeCheckInAvailable,
                    )
                }
            }

            // The keyboard action on the last-name field submits the same way as the proceed
            // button. Returning true consumes the event.
            thirdEditText.setOnEditorActionListener { _, _, _ ->
                uiController.onAddBookingProceed()
                true
            }

            textViewAlternativeCheckInTitle.setVisibleOrGone(shouldShowAlternativeDescription)
            textViewAlternativeCheckInDescription.setVisibleOrGone(shouldShowAlternativeDescription)
            // The description text is formatted from the configured airline even when the view is
            // hidden.
            textViewAlternativeCheckInDescription.text = alternativeCheckInDescriptionProvider.formatFlavor(
                generalConfig.airline,
            )

            buttonAlternativeCheckIn.setVisibleOrGone(shouldShowAlternativeDescription)
            buttonAlternativeCheckIn.setOnClickListener { uiController.onAlternativeCheckInClick() }

            val viewModel = host.addBookingViewModel
            attachFocusListener(
                textInputLayout = addBookingInputBookingNumber,
                viewModel = viewModel,
            )
            attachFocusListener(
                textInputLayout = addBookingInputFirstName,
                viewModel = viewModel,
            )
            attachFocusListener(
                textInputLayout = addBookingInputLastName,
                viewModel = viewModel,
            )

            addBookingInputBookingNumber.configureInput()
            addBookingInputFirstName.configureInput()
            addBookingInputLastName.configureInput()
            // Each field is filled from the view model before its text listener is attached, so
            // this initial text is not written back through the setters.
            firstEditText.setText(viewModel.credentialsOrEmpty.number)
            firstEditText.addTextChangedListener {
                host.addBookingViewModel.setNumber(it.toString())
            }
            firstEditText.configureInput()
            // A null name is shown as an empty field.
            secondEditText.setText(viewModel.credentialsOrEmpty.firstName.ifNull(""))
            secondEditText.addTextChangedListener {
                host.addBookingViewModel.setFirstName(it.toString())
            }
            secondEditText.configureInput()
            thirdEditText.setText(viewModel.credentialsOrEmpty.lastName.ifNull(""))
            thirdEditText.addTextChangedListener {
                host.addBookingViewModel.setLastName(it.toString())
            }
            thirdEditText.configureInput()
        }

        showAddBookingContainer()
    }

    fun showLoading() {
        host.binding.apply {
            loadingLayout.root.show()
            // The collapsing toolbar is disabled while loading and enabled again in hideLoading.
            componentCollapsingToolbar.root.isEnabled = false
        }
    }

    fun hideLoading() {
        host.binding.apply {
            loadingLayout.root.hide()
            componentCollapsingToolbar.root.isEnabled = true
        }
    }

    fun showPnrError() {
        host.binding.apply {
            // The field is marked as in error and its hint switches to the error colour.
            // clearErrors undoes both.
            firstEditText.setError(true)
            applyErrorHintColor(addBookingInputBookingNumber)
        }
    }

    fun showFirstNameError() {
        host.binding.apply {
            secondEditText.setError(true)
            applyErrorHintColor(addBookingInputFirstName)
        }
    }

    fun showLastNameError() {
        host.binding.apply {
            thirdEditText.setError(true)
            applyErrorHintColor(addBookingInputLastName)
        }
    }

    override fun onInitialized() {
        // The presenter's component is set here, and its attach step also suspends in-app
        // messages.
        uiController.attachUiComponent(this)
    }

    fun clearErrors() {
        host.binding.apply {
            // Reset hint colors
            applyNormalHintColor(addBookingInputBookingNumber)
            applyNormalHintColor(addBookingInputFirstName)
            applyNormalHintColor(addBookingInputLastName)

            // Clear EditText error states
            firstEditText.setError(false)
            secondEditText.setError(false)
            thirdEditText.setError(false)
        }
    }

    fun bind(host: AddBookingToProfileView) {
        // The host must be set first, because toolbar setup, the observers and view setup all read
        // from it.
        super.setHost(host)
        setupToolbar()
        observeViewModel()
        initViews()
    }

    fun onStopListening() {
        uiController.stopListening()
    }

    fun onEarlyAccessUserChanged(isEarlyAccessUserChanged: Boolean?) {
        // A refresh UI event is sent before the early-access tracker runs and the toast shows the
        // new state.
        host.viewModel.sendUiEvent(UiEvent.OnRefresh)
        earlyAccessUserTracker.invoke()
        earlyAccessUserToastPresenter.present(isEarlyAccessUserChanged)
    }

    fun onAddBookingCancelled() {
        // A cancelled booking resets early access through the presenter, which tracks the reset
        // and clears the flag.
        uiController.onEarlyAccessReset()
    }
}
