/*
 * Binds the compact toolbar layout by setting its background color and then passing each button,
 * the header, the title, the menu and the sync status to shared setup helpers. Every helper gets
 * the same ToolbarConfig.
 */
package toolbar

import android.content.Context
import app.resource.ColorIds
import app.locale2.StringResources
import actions.DefaultToolbarActions
import databinding.CompactToolbarBinding

internal class CompactToolbarBinderImpl(
    context: Context,
    defaultToolbarActions: DefaultToolbarActions,
    stringProvider: StringResources
) : ToolbarBase(context, defaultToolbarActions, stringProvider), CompactToolbarBinder {

    /**
     * Inside with(binding), bare names such as feedbackButton and syncStatus refer to the
     * binding's views. The header, title and menu helpers take the whole binding instead of a
     * single view.
     */
    override fun bind(
        binding: CompactToolbarBinding,
        configuration: ToolbarConfig
    ) = with(binding) {
        root.setBackgroundResource(ColorIds.toolbarBackground)
        setupFeedbackButton(feedbackButton, configuration)
        setupBackButton(backButton, configuration)
        setupExitButton(exitButton, configuration)
        setupShareButton(shareButton, configuration)
        setupCompactHeader(binding, configuration)
        setupCompactTitle(binding, configuration)
        setupCompactMenu(binding, configuration)
        setupSyncStatus(syncStatus, configuration)
        setupAlarmsAndRemindersButton(alarmsAndRemindersButton, configuration)
        setupMessageCenterButton(messageCenterButton, configuration)
    }
}
