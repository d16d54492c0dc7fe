/*
 * Checkbox that shows its state through the view background instead of the button drawable,
 * swapping between a normal and an error drawable whenever setError is called.
 */
package com.ixlelia.lhgroupapp.common.widget

import allflights.ComponentMapper
import app.resource.DrawableIds
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

class CustomCheckbox(context: Context, attrs: AttributeSet) : AppCompatCheckBox(context, attrs) {

    private var error = false
    private val normalDrawable: Drawable? = ContextCompat.getDrawable(context, ComponentMapper.checkboxNormal)
    private val errorDrawable: Drawable? = ContextCompat.getDrawable(context, DrawableIds.checkboxError)

    init {
        initialize()
    }

    private fun updateDrawable() {
        val drawable = if (error) errorDrawable else normalDrawable
        // If the chosen drawable failed to load, the previous background stays in place.
        drawable?.let { ViewCompat.setBackground(this, it) }
    }

    private fun initialize() {
        // Clearing the button drawable leaves the background as the only visual state.
        buttonDrawable = null
        updateDrawable()
    }

    fun setError(error: Boolean) {
        this.error = error
        updateDrawable()
    }
}
