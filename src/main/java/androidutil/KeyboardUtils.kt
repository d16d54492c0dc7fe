/*
 * Shows or hides the soft keyboard through InputMethodManager; each call does nothing if that
 * service cannot be obtained.
 */
package androidutil

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat

object KeyboardUtils {

    fun hideKeyboard(activity: Activity) {
        val inputMethodManager = ContextCompat.getSystemService(activity, InputMethodManager::class.java)
        // With nothing focused, a new detached View stands in, and its window token is null.
        val view = activity.currentFocus ?: View(activity)

        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(editText: EditText) {
        val inputMethodManager = ContextCompat.getSystemService(editText.context, InputMethodManager::class.java)

        // SHOW_IMPLICIT marks the request as not coming from an explicit user action.
        inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
