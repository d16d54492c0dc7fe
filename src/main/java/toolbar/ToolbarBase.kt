package toolbar

import android.content.Context
import android.widget.ImageButton
import android.widget.ImageView
import actions.DefaultToolbarActions
import app.locale2.StringResources
import app.resource.DrawableIds
import app.ui.extensions.setVisibleOrGone
import databinding.CompactToolbarBinding
import databinding.ToolbarBinding

/**
 * The toolbar binders' shared button setup: each button shows when the [ToolbarConfig] asks for it and runs the
 * configuration's action, or the default one, when clicked.
 */
@Suppress("UNUSED_PARAMETER")
internal abstract class ToolbarBase(
    context: Context,
    private val defaultToolbarActions: DefaultToolbarActions,
    stringProvider: StringResources,
) {

    protected fun setupBackButton(button: ImageButton, configuration: ToolbarConfig) {
        button.setup(configuration.showBackButton, DrawableIds.backIcon) {
            configuration.onBackClick?.invoke() ?: defaultToolbarActions.onBackClick()
        }
    }

    protected fun setupExitButton(button: ImageButton, configuration: ToolbarConfig) {
        button.setup(configuration.showExitButton || configuration.showCloseButton, DrawableIds.closeIcon) {
            configuration.onCloseClick?.invoke() ?: defaultToolbarActions.onCloseClick()
        }
    }

    protected fun setupFeedbackButton(button: ImageButton, configuration: ToolbarConfig) {
        button.setup(configuration.showHelpButton, DrawableIds.ic_feedback) { configuration.onHelpClick?.invoke() }
    }

    protected fun setupShareButton(button: ImageButton, configuration: ToolbarConfig) {
        button.setup(configuration.showShareButton, null) { configuration.onShareClick?.invoke() }
    }

    protected fun setupMessageCenterButton(button: ImageButton, configuration: ToolbarConfig) {
        button.setVisibleOrGone(configuration.showMessageCenterButton)
    }

    protected fun setupOverflowButton(button: ImageButton, configuration: ToolbarConfig) {
        button.setVisibleOrGone(configuration.showOverflowButton)
    }

    protected fun setupProfileLogoutButton(button: ImageButton, configuration: ToolbarConfig) {
        button.setVisibleOrGone(configuration.showProfileLogoutButton)
    }

    protected fun setupSyncStatus(view: ImageView, configuration: ToolbarConfig) {
        view.setVisibleOrGone(configuration.showSyncStatus)
    }

    protected fun setupCollapsingHeader(binding: ToolbarBinding, configuration: ToolbarConfig) = with(binding) {
        collapsingToolbarLayout.isTitleEnabled = configuration.title != null
        collapsingToolbarLayout.title = configuration.title
    }

    protected fun setupAlarmsAndRemindersButton(button: ImageButton, configuration: ToolbarConfig) {
        button.setVisibleOrGone(configuration.showAlarmsAndRemindersButton)
    }

    /** The compact toolbar is raised above the content unless the configuration says otherwise. */
    protected fun setupCompactHeader(binding: CompactToolbarBinding, configuration: ToolbarConfig) = with(binding) {
        root.elevation = if (configuration.hasElevation) 4 * root.resources.displayMetrics.density else 0f
    }

    protected fun setupCompactTitle(binding: CompactToolbarBinding, configuration: ToolbarConfig) = with(binding) {
        toolbarTitle.setVisibleOrGone(configuration.title != null)
        toolbarTitle.text = configuration.title
    }

    protected fun setupCompactMenu(binding: CompactToolbarBinding, configuration: ToolbarConfig) = with(binding) {
        setupOverflowButton(overflowButton, configuration)
    }

    private fun ImageButton.setup(visible: Boolean, iconRes: Int?, onClick: () -> Unit) {
        setVisibleOrGone(visible)
        iconRes?.let { setImageResource(it) }
        setOnClickListener { onClick() }
    }
}
