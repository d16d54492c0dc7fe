/*
 * Shows short Android toasts, either from a string resource id or from plain text, using the held
 * context.
 */
package ui.toast

import android.content.Context
import android.widget.Toast

class ToastHelper(private val context: Context) {
    fun showToast(stringResId: Int) {
        Toast.makeText(context, stringResId, Toast.LENGTH_SHORT).show()
    }

    fun showText(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
