/*
 * Builds a toast, shows it at once and returns it so callers keep a handle to it. Text messages
 * and string resource ids both work.
 */
package app.ext

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showLongToast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_LONG).apply {
        show()
    }

fun Context.showShortToast(@StringRes id: Int): Toast =
    Toast.makeText(this, id, Toast.LENGTH_SHORT).apply {
        show()
    }

fun Context.showShortToast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
        show()
    }
