package toolbar

import android.view.View
import app.ui.extensions.setVisibleOrGone
import collapsingtoolbar.databinding.ComponentCollapsingToolbarBinding

/**
 * Applies a [ToolbarConfig] to the collapsing toolbar of a tab screen (layout
 * component_collapsing_toolbar): its title and its data sync status. That layout has no phone,
 * badge, logo or filter views, so those flags change nothing here.
 */
class ToolbarConfigurator {

    fun configure(toolbar: View, config: ToolbarConfig) {
        val binding = ComponentCollapsingToolbarBinding.bind(toolbar)
        binding.root.title = config.title
        binding.toolbar.title = config.title
        binding.syncStatus.setVisibleOrGone(config.showSyncStatus)
    }
}
