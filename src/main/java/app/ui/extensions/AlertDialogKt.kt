/*
 * Each helper sets a dialog button that dismisses the dialog first and then runs the caller's
 * action, and returns the builder so calls can chain.
 */
package app.ui.extensions

import android.app.AlertDialog
import androidx.annotation.StringRes

/**
 * With the default empty action, this gives a button that only dismisses.
 */
fun AlertDialog.Builder.setNegativeButtonAction(
    @StringRes textId: Int,
    action: () -> Unit = {},
): AlertDialog.Builder {
    return setNegativeButton(textId) { dialogInterface, _ ->
        dialogInterface.dismiss()
        action()
    }
}

fun AlertDialog.Builder.setPositiveButtonAction(
    @StringRes textId: Int,
    action: () -> Unit
): AlertDialog.Builder {
    return setPositiveButton(textId) { dialogInterface, _ ->
        dialogInterface.dismiss()
        action()
    }
}
