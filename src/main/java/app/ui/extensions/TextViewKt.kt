/*
 * TextView helpers for copying text to the clipboard and for updating text only with a different,
 * non-blank value.
 */
package app.ui.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.TextView
import app.ext.showLongToast
import app.resources3.ResourceIds

fun TextView.copyToClipboard(clipboardLabel: String) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText(clipboardLabel, text))

    // Android 13 and later show their own copy confirmation, so the toast is only for API 32 and
    // lower.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
        context.showLongToast(context.getString(ResourceIds.copied_to_clipboard))
    }
}

fun TextView.setTextIfChanged(value: String) {
    if (text != value && !value.isBlank()) {
        text = value
    }
}
