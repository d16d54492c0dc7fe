/*
 * Drives the welcome screen's views. bind stores the host and installs the Compose buttons, and
 * updateForUser fills the toolbar, title and subtitle for a legacy or new user. Texts come from
 * WelcomeTextProvider. Actions go to WelcomeController, which this component attaches itself to in
 * onInitialized; the controller later calls updateForUser with observed values.
 */
package welcome

import app.resources3.ResourceIds
import app.ui.component.PluginHost
import toolbar.ToolbarBinder
import toolbar.ToolbarConfig
import designsystem.GroupAppTheme
import app.ui.entry.OnboardingNavigationComposable

class WelcomeScreenUiComponent(
    private val uiController: WelcomeController,
    private val toolbarConfiguration: ToolbarBinder,
    private val stringProvider: WelcomeTextProvider,
) : PluginHost<WelcomeHost>() {

    fun resetTitle() {
        setTitle()
    }

    override fun onInitialized() {
        uiController.attachUiComponent(this)
    }

    /**
     * Rebinds the collapsing toolbar with a fresh ToolbarConfig that holds only the title.
     */
    fun setTitle(title: String = "") {
        toolbarConfiguration.bind(
            binding = host.fragmentBinding.componentCollapsingToolbar,
            configuration = ToolbarConfig(title = title)
        )
    }

    protected fun getUiController(): WelcomeController = uiController

    fun bind(host: WelcomeHost) {
        // The host must be set first because initBinding reads host.fragmentBinding.
        setHost(host)
        initBinding()
    }

    private fun initBinding() {
        host.fragmentBinding.composeView.setContent {
            GroupAppTheme {
                // Only the primary button acts. The secondary button is hidden and its click does
                // nothing.
                OnboardingNavigationComposable(
                    primaryButtonText = ResourceIds.welcome_top_button,
                    secondaryButtonText = ResourceIds.welcome_bottom_button,
                    onPrimaryButtonClick = { getUiController().continueAfterTracking() },
                    onSecondaryButtonClick = {},
                    secondaryButtonVisible = false
                )
            }
        }
    }

    private fun updateTexts(isLegacyUser: Boolean) {
        host.fragmentBinding.subtitleText.text =
            stringProvider.getSubtitle(isLegacyUser)
        host.fragmentBinding.titleText.text =
            stringProvider.getTitle(isLegacyUser)
    }

    fun updateForUser(isLegacyUser: Boolean) {
        // The toolbar title shows the legacy-user or new-user button text.
        setTitle(stringProvider.getButtonText(isLegacyUser))
        updateTexts(isLegacyUser = isLegacyUser)
    }

    fun onBackClicked() {
        uiController.trackSkip()
    }

    /**
     * Texts update only after this call starts observing isLegacyUser.
     */
    fun onNextClicked() {
        uiController.observeLegacyState()
    }
}
