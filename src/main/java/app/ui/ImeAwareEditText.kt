/*
 * Text input that, once an action is set, stops behaving as an editor and acts like a button. The
 * soft keyboard is hidden and the input type is reported as null. Enter and space run the action,
 * navigation keys pass through, and all other keys are swallowed. Until setImeAction is called,
 * every override defers to the superclass.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import com.google.android.material.R as MaterialR
import com.google.android.material.textfield.TextInputEditText

open class ImeAwareEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = MaterialR.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    /**
     * Null means ordinary edit-text behaviour. The setter takes only non-null values, so once set
     * the button mode cannot be switched off.
     */
    private var imeAction: (() -> Unit)? = null

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    fun setImeAction(action: () -> Unit) {
        imeAction = action
    }

    /**
     * Returning false tells the framework this view is not a text editor, so it does not open the
     * soft keyboard for it automatically.
     */
    override fun onCheckIsTextEditor(): Boolean {
        return if (imeAction != null) {
            false
        } else {
            super.onCheckIsTextEditor()
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        return if (imeAction != null) {
            val connection = super.onCreateInputConnection(outAttrs)
            if (connection != null) {
                // TYPE_NULL tells the input method the field takes no text, so it sends plain key
                // events, which reach onKeyDown below.
                outAttrs.inputType = EditorInfo.TYPE_NULL
            }
            connection
        } else {
            super.onCreateInputConnection(outAttrs)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (imeAction != null) {
            // Tab and arrow keys stay unhandled, space and enter run the action, all other keys are swallowed.
            when (keyCode) {
                KeyEvent.KEYCODE_TAB,
                KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT -> false

                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_SPACE -> {
                    imeAction?.invoke()
                    true
                }

                else -> true
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Every key release is consumed while in button mode, matching onKeyDown, so super never sees
     * a half-handled key.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (imeAction != null) {
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (imeAction != null) {
            // Runs on every touch event, not only presses, so the keyboard cannot stay open.
            hideKeyboard()
            // Only a press on an unfocused view is consumed here. Later touches on the focused
            // view go to super, which performs the click on release.
            if (event.action == MotionEvent.ACTION_DOWN && !isFocused) {
                requestFocus()
                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        // Reports the click as handled whenever an action is set, even with no click listener
        // attached.
        return super.performClick() || imeAction != null
    }
}
