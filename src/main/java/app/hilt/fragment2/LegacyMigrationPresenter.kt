/*
 * Connects the migration controller to its host: initialization attaches this presenter to the
 * controller, and each host assignment triggers a migration check after super.setHost has stored
 * the host the controller reads.
 */
package app.hilt.fragment2

import app.ui.component.PluginHost
import javax.inject.Inject

/**
 * A [PluginHost] for [LegacyMigrationHost].
 */
class LegacyMigrationPresenter @Inject constructor(
    val uiController: LegacyMigrationController,
) : PluginHost<LegacyMigrationHost>() {

    override fun onInitialized() {
        uiController.attachUiComponent(this)
    }

    override fun setHost(host: LegacyMigrationHost) {
        super.setHost(host)
        uiController.checkMigration()
    }
}
