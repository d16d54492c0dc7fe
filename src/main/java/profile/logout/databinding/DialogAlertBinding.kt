/*
 * Holds typed references to the views of the alert dialog layout; bind looks each one up by id
 * once, and the dialog base class then reads them for texts, clicks and visibility.
 */
package profile.logout.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import resources.R

/**
 * View binding of the alert dialog layout (account_dialog_alert): title, message, the two action buttons and the
 * loading overlay ([loading]).
 */
class DialogAlertBinding private constructor(
    private val rootView: View,
    val dialogTitle: TextView,
    val dialogMessage: TextView,
    val positiveButton: Button,
    val negativeButton: Button,
    val loading: LoadingOverlayBinding,
) : ViewBinding {

    /**
     * The root is the view that was passed to bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The loading overlay is bound from the view with id loading, which then serves as the
         * overlay binding's root.
         */
        @JvmStatic
        fun bind(rootView: View): DialogAlertBinding = DialogAlertBinding(
            rootView = rootView,
            dialogTitle = rootView.findViewById(R.id.dialogTitle),
            dialogMessage = rootView.findViewById(R.id.dialogMessage),
            positiveButton = rootView.findViewById(R.id.positiveButton),
            negativeButton = rootView.findViewById(R.id.negativeButton),
            loading = LoadingOverlayBinding.bind(rootView.findViewById(R.id.loading)),
        )
    }
}
