/*
 * Draws a TextView whose text and start drawable are centered horizontally as one block. Gravity
 * pins the content to the left, then onDraw measures the displayed text, adds the start drawable's
 * width and padding, and shifts the canvas right by half the leftover width before normal drawing
 * runs.
 */
package com.dalrevio.sdk.internal.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Aligns a TextView to the Center among Drawables
 * */
internal class CenteredTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
    }

    override fun onDraw(canvas: Canvas) {
        val availableSpace = width - paddingLeft - paddingRight

        val transformationMethod =
            (transformationMethod?.getTransformation(text, this) ?: text).toString()
        val textWidth = paint.measureText(transformationMethod)

        val compoundDrawables = compoundDrawables
        val startDrawableWidth =
            compoundDrawables[0]?.intrinsicWidth ?: 0
        val drawablePadding = if (textWidth > 0 && compoundDrawables[0] != null) {
            compoundDrawablePadding
        } else 0

        // For example, 280px available, 100px text, a 24px drawable and 8px padding leave 148px,
        // so everything shifts right by 74px.
        val freeSpace = availableSpace - (textWidth + startDrawableWidth + drawablePadding)
        canvas.translate(freeSpace / 2, 0f)
        super.onDraw(canvas)
    }
}
