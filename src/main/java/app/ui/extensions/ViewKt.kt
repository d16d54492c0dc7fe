/*
 * View extensions for padding, margins, height, visibility, touch-area expansion, keyboard-inset
 * padding, debounced clicks and pressable backgrounds. Each padding setter replaces one side and
 * keeps the other three, and the visibility helpers treat a null flag like false.
 */
package app.ui.extensions

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.annotation.DimenRes
import androidutil.createRippleDrawable
import androidutil.createStateListDrawable
import app.resources2.getColorOrNull
import app.resources2.viewContextColor
import app.resources2.viewDimensionPixelOffset

fun View.setBottomPadding(value: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, value)
}

fun View.setHorizontalMargin(sideMargin: Int) {
    // Throws ClassCastException unless the parent layout uses margin params; this sets left and
    // right regardless of layout direction, unlike setHorizontalMargins, which sets start and end.
    val margins = layoutParams as ViewGroup.MarginLayoutParams
    margins.setMargins(sideMargin, margins.topMargin, sideMargin, margins.bottomMargin)
    layoutParams = margins
}

fun View.setHeight(newHeight: Int) {
    layoutParams?.let {
        it.height = newHeight
        layoutParams = it
    }
}

fun View.setHorizontalMarginRes(@DimenRes sideMarginRes: Int) {
    setHorizontalMargin(viewDimensionPixelOffset(sideMarginRes))
}

fun View.setHorizontalMargins(margin: Int) {
    val margins = layoutParams as ViewGroup.MarginLayoutParams
    margins.marginStart = margin
    margins.marginEnd = margin
    layoutParams = margins
}

fun View.expandTouchArea(extraSpace: Int) {
    // The parent must be a View. Posting defers reading the hit rect to a later UI-thread message,
    // giving layout a chance to set the bounds; a parent holds one TouchDelegate, so this replaces
    // any delegate set earlier, for example by a sibling.
    val parentView = parent as View
    parentView.post {
        val rect = Rect()
        getHitRect(rect)
        rect.top -= extraSpace
        rect.bottom += extraSpace
        rect.left -= extraSpace
        rect.right += extraSpace
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

fun View.installInsetsListener() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // This only applies on API 30 and later; the listener sits on the root view but pads this
        // view, and it replaces any listener already on the root.
        rootView.setOnApplyWindowInsetsListener { _, insets ->
            val ime = insets.getInsets(WindowInsets.Type.ime())
            val nav = insets.getInsets(WindowInsets.Type.systemBars())
            // Clamp to zero when the system bars are taller than the keyboard inset.
            val bottomPad = (ime.bottom - nav.bottom).coerceAtLeast(0)

            // With the keyboard inset at 900 px and the system bars at 120 px, the bottom padding
            // is 780; with the keyboard hidden it is 0.
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPad)
            insets
        }
    }
}

fun View.setTopPadding(value: Int) {
    setPadding(paddingLeft, value, paddingRight, paddingBottom)
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setHiddenOrInvisible(invisible: Boolean?) {
    visibility = if (invisible == true) View.INVISIBLE else View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.setLeftPadding(value: Int) {
    setPadding(value, paddingTop, paddingRight, paddingBottom)
}

fun View.setDebouncedClickListener(intervalMs: Long = 1000L, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            // lastClickTime starts at 0 and is stored after action returns, so the interval counts
            // from the end of the last accepted click: with the 1000 ms default, clicks at 5000
            // and 5600 ms run the action once.
            if (SystemClock.elapsedRealtime() - lastClickTime < intervalMs) {
                return
            }
            action()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun View.setPressableBackground(normalBackground: Drawable?, pressedBackground: Drawable?, disableBackground: Drawable? = null, withRipple: Boolean = true) {
    // With ripple, the pressed drawable only supplies the ripple colour when one is found, falling
    // back to the theme's colorControlHighlight; without ripple, it becomes the pressed state of
    // the state list.
    background = if (withRipple) {
        val rippleColor = pressedBackground?.getColorOrNull() ?: viewContextColor(android.R.attr.colorControlHighlight)

        createRippleDrawable(rippleColor, createStateListDrawable(normalBackground, disableBackground))

    } else createStateListDrawable(normalBackground, disableBackground, pressedBackground)

}

fun View.setRightPadding(value: Int) {
    setPadding(paddingLeft, paddingTop, value, paddingBottom)
}


fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisibleOrGone(visible: Boolean?) {
    if (visible == true) show() else hide()
}

fun View.setVisibleOrInvisible(visible: Boolean?) {
    if (visible == true) show() else makeInvisible()
}

/**
 * Shows the view when [condition] holds and removes it from the layout otherwise.
 */
fun View.showIf(condition: Boolean) = setVisibleOrGone(condition)
