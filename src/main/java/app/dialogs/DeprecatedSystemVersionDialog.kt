/*
 * Declares an alert dialog telling the user their system version is deprecated. It supplies the
 * title, message and tracked screen route through createConfig, and adds a single "got it" button
 * through configureBuilder. Once attached, it cannot be cancelled.
 */
package app.dialogs

import android.app.AlertDialog
import android.content.Context
import app.hilt.screen.ScreenConfig
import app.resources3.ResourceIds
import app.tracking5.ScreenRoute
import app.ui.extensions.setPositiveButtonAction

class DeprecatedSystemVersionDialog : BaseHiltDialogFragment() {

    override fun getDialogTag(): String = "DEPRECATED_SYSTEM_VERSION"

    override val createConfig: ScreenConfig
        get() = ScreenConfig(
            title = ResourceIds.deprecated_system_version_title,
            message = ResourceIds.version_invalid_error,
            screen = ScreenRoute.DeprecatedSystemVersion
        )

    override fun configureBuilder(builder: AlertDialog.Builder) {
        // The button's handler is empty, so pressing it adds no behaviour of its own here.
        builder.setPositiveButtonAction(ResourceIds.got_it) { }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dialog ignores back presses and outside taps, so the button is the only way to close
        // it.
        isCancelable = false
    }

    companion object
}
