/*
 * Tracks whether the spinner's dropdown is open and reports each change to an optional callback. A
 * click marks it expanded and calls onSpinnerCleared before the normal click handling runs.
 * Regaining window focus while expanded collapses it and calls onSpinnerSelected.
 */
package com.ixlelia.lhgroupapp.ui.spinner

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import spinner.callback.SpinnerCallback

open class GroupAppSpinner constructor(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {

    open var onExpandableListener: SpinnerCallback? = null

    var isExpanded = false
        private set


    fun collapse() {
        isExpanded = false
        onExpandableListener?.onSpinnerSelected(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (isExpanded && hasFocus) {
            collapse()
        }
    }

    override fun performClick(): Boolean {
        isExpanded = true
        onExpandableListener?.onSpinnerCleared(this)
        return super.performClick()
    }

}
