package toolbar

import android.view.View
import app.navigation2.NavigationAction
import app.navigation2.NavigationActionListener
import app.ui.extensions.setVisibleOrGone
import collapsingtoolbar.databinding.ComponentCollapsingToolbarBinding

/**
 * Applies a [ToolbarConfig] to the collapsing toolbar of a tab screen (layout
 * component_collapsing_toolbar): its title, its data sync status and the message center button, shown with
 * [ToolbarConfig.showMessageCenterButton], whose indicator shows while [ToolbarConfig.showNotificationBadge]
 * (new messages) is set; a click hands [NavigationAction.MessageCenter] to [toolbarActions]; the overflow button, shown with
 * [ToolbarConfig.showOverflowButton], calls [ToolbarConfig.onOverflowClick]. That layout has no phone, logo or filter views,
 * so those flags change nothing here.
 */
class ToolbarConfigurator(private val toolbarActions: NavigationActionListener) {

    fun configure(toolbar: View, config: ToolbarConfig) {
        val binding = ComponentCollapsingToolbarBinding.bind(toolbar)
        binding.root.title = config.title
        binding.toolbar.title = config.title
        binding.syncStatus.setVisibleOrGone(config.showSyncStatus)
        binding.messageCenterButton.setVisibleOrGone(config.showMessageCenterButton)
        binding.messageCenterButton.setIndicatorVisible(config.showNotificationBadge)
        binding.messageCenterButton.setOnClickListener {
            toolbarActions.handle(NavigationAction.MessageCenter(hasMessageCenterIndicator = config.showNotificationBadge))
        }
        binding.overflowButton.setVisibleOrGone(config.showOverflowButton)
        binding.overflowButton.setOnClickListener { config.onOverflowClick?.invoke() }
    }
}
