/*
 * Shows a cancelable dialog that offers to start or skip the legacy data migration, with the
 * credentials' number filled into the message. The credentials travel in the fragment arguments:
 * withPnrCredentials writes them, and the lazy pnrCredentials reads them on first use. That value
 * feeds both the screen text and the navigation target. Either button marks the migration done
 * through the activity-scoped view model, and only the start button then opens the PNR migration
 * destination.
 */
package app.hilt.fragment2

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import androidx.fragment.app.activityViewModels
import app.destination.Dest
import app.destination2.NavigationEvent
import app.hilt.screen.ScreenModel
import app.locale2.lazyNone
import app.navigation7.AppNavigator
import app.resources3.ResourceIds
import app.ui.extensions.setNegativeButtonAction
import app.ui.extensions.setPositiveButtonAction
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.fragment.ensureArguments

@AndroidEntryPoint
class LegacyMigrationDialog : HiltFragment() {
    override fun getDialogTag(): String = "LEGACY_MIGRATION_DIALOG"

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Scoped to the activity, so this is the same view model instance that other components of
     * that activity get.
     */
    private val viewModel by activityViewModels<LegacyMigrationViewModel>()

    private val pnrCredentials by lazyNone {
        val args = ensureArguments()
        val credentials =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(
                    ARG_PNR_CREDENTIALS,
                    PNRCredentials::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(ARG_PNR_CREDENTIALS) as? PNRCredentials
            }

        // Falls back to a credentials object built from three empty strings when the argument is
        // missing or is not of this type.
        credentials ?: PNRCredentials("", "", "")
    }

    override fun createScreen() = ScreenModel(
        title = ResourceIds.migration_title,
        description = ResourceIds.migration_message,
        params = listOf(pnrCredentials.number),
    )

    override fun buildDialog(builder: AlertDialog.Builder) {
        builder.setPositiveButtonAction(ResourceIds.migration_start) {
            viewModel.resetDataMigration()
            navigateToMigration()
        }
        builder.setNegativeButtonAction(ResourceIds.migration_skip) {
            viewModel.resetDataMigration()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isCancelable = true
    }

    // region [Navigation handling]
    private fun navigateToMigration() {
        navigator.navigate(NavigationEvent.Destination(dest = Dest.PNR_MIGRATION, params = pnrCredentials))
    }
    // endregion

    fun withPnrCredentials(pnrCredentials: PNRCredentials): LegacyMigrationDialog {
        // Must run before pnrCredentials is first read, because the lazy value is cached after
        // that read.
        ensureArguments().putSerializable(ARG_PNR_CREDENTIALS, pnrCredentials)
        return this
    }

    companion object {
        private const val ARG_PNR_CREDENTIALS = "ARG_PNR_CREDENTIALS"
    }
}
