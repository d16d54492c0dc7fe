/*
 * Draws the go-to-profile screen into the host's binding, as a themed Compose page and a
 * collapsing toolbar. It routes page buttons, toolbar back presses and click hooks to
 * GoToProfileController, and it attaches itself to that controller in onInitialized.
 */
package onboarding.goToProfile

import app.loginentry.LoginEntryPage
import app.locale2.StringResources
import app.resources3.ResourceIds
import app.ui.component.PluginHost
import toolbar.ToolbarBinder
import toolbar.ToolbarConfig
import designsystem.GroupAppTheme

class GoToProfileUiComponent(
    private val uiController: GoToProfileController,
    private val toolbarConfigurator: ToolbarBinder,
    private val stringProvider: StringResources,
) : PluginHost<GoToProfileHost>() {
    override fun onInitialized() {
        controller.attachUiComponent(this)
    }

    val controller: GoToProfileController
        get() = uiController

    /**
     * The order matters: setUpComposeContent and setToolbarTitle both read host, so the host must
     * be set first.
     */
    fun bindHost(host: GoToProfileHost) {
        super.setHost(host)
        setUpComposeContent()
        setToolbarTitle(stringProvider.getFormatted(ResourceIds.goToProfileTitle))
    }

    private fun setUpComposeContent() {
        // The page's primary button runs the controller's continue path, which tracks and then
        // navigates. The secondary button runs the later path, which opens the profile.
        host.binding.composeView.setContent {
            GroupAppTheme {
                LoginEntryPage(
                    primaryAction = { controller.onContinueClicked() },
                    secondaryAction = { controller.onLaterClicked() },
                )
            }
        }
    }

    /**
     * This only suspends in-app messages through the controller; it does not navigate.
     */
    fun onPrimaryClick() {
        controller.requestInAppMessages()
    }

    /**
     * This only records the dismissal event; it does not close the screen.
     */
    fun onSecondaryClick() {
        controller.trackDismissal()
    }

    /**
     * The host decides whether the back button shows, and that is read on every call. Pressing the
     * back button closes the screen through onNavigationClick.
     */
    fun setToolbarTitle(title: String) {
        val collapsingToolbar = host.binding.componentCollapsingToolbar
        toolbarConfigurator.bind(
            collapsingToolbar,
            ToolbarConfig(
                showBackButton = host.isBackButtonVisible(),
                title = title,
                onBackClick = ::onNavigationClick,
            ),
        )
    }

    private fun onNavigationClick() {
        controller.closeScreen()
    }
}
