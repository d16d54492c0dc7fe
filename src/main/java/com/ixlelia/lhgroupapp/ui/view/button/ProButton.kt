/*
 * Button that, when inflated with attributes, reads a pressed drawable, a default drawable and a
 * pressable flag (true if absent), then passes them with the current background to
 * setPressableBackground.
 */
package com.ixlelia.lhgroupapp.ui.view.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import extensions.setPressableBackground
import resource.StyleableIds
import viewresources.viewTypedArrayDrawable

open class ProButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int? = null) {
        // With null attrs nothing is read and the background is left as it is.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                StyleableIds.proButtonAttrs,
                defStyleAttr ?: 0,
                0
            )

            val pressedDrawable = viewTypedArrayDrawable(
                typedArray,
                StyleableIds.pressedDrawable
            )

            val defaultDrawable = viewTypedArrayDrawable(
                typedArray,
                StyleableIds.defaultDrawable
            )

            val isPressableEnabled = typedArray.getBoolean(
                StyleableIds.pressableEnabled, true
            )

            this.setPressableBackground(
                background = this.background,
                pressedDrawable = pressedDrawable,
                defaultDrawable = defaultDrawable,
                isPressableEnabled = isPressableEnabled
            )

            typedArray.recycle()
        }
    }
}
