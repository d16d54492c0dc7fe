/*
 * Binds the standard collapsing toolbar from a ToolbarConfig. It first sets the collapsing
 * layout's scroll flags, collapsed font and background, then runs a setup helper for each button,
 * the collapsing header and the sync status. Last, it shows or hides the parallax view.
 */
package toolbar

import android.content.Context
import app.resource.ColorIds
import app.ui.extensions.disableScrollFlags
import app.ui.extensions.setCollapsedFont
import app.ui.extensions.setVisibleOrGone
import app.locale2.StringResources
import actions.DefaultToolbarActions
import databinding.ToolbarBinding

internal class DefaultToolbarBinder(
    context: Context,
    defaultToolbarActions: DefaultToolbarActions,
    stringProvider: StringResources
) : ToolbarBase(context, defaultToolbarActions, stringProvider), ToolbarBinder {

    override fun bind(binding: ToolbarBinding, configuration: ToolbarConfig) = with(binding) {
        // These three calls on the collapsing layout do not depend on the config and run on every
        // bind before the config-driven setup.
        collapsingToolbarLayout.disableScrollFlags()
        collapsingToolbarLayout.setCollapsedFont()
        collapsingToolbarLayout.setBackgroundResource(ColorIds.toolbarBackground)
        setupFeedbackButton(feedbackButton, configuration)
        setupMessageCenterButton(messageCenterButton, configuration)
        setupBackButton(backButton, configuration)
        setupExitButton(exitButton, configuration)
        setupShareButton(shareButton, configuration)
        setupOverflowButton(overflowButton, configuration)
        setupCollapsingHeader(binding, configuration)
        setupSyncStatus(syncStatus, configuration)
        setupProfileLogoutButton(profileLogoutButton, configuration)
        // This is the only view toggled directly here rather than through a setup helper.
        collapsingToolbarParallaxView.setVisibleOrGone(configuration.isParallaxViewVisible())
    }
}
