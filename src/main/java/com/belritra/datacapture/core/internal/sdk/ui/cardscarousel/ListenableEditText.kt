/*
 * An EditText that catches the back key before the input method handles it and reports the event
 * through a replaceable callback.
 */
package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

internal class ListenableEditText(context: Context, attrs: AttributeSet?, ) : EditText(context, attrs) {
    var onCloseKeyboardButtonTapped: () -> Unit = {}

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key release runs the callback and consumes the event, so one back tap fires it
        // once; the press and all other keys get the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
            onCloseKeyboardButtonTapped.invoke()
            true
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }
}
