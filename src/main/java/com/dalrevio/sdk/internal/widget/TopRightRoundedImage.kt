/*
 * Shows an image clipped so that only its top-right corner is rounded. The radii are built once at
 * construction and the bounds whenever the size changes. Each draw then rebuilds a clip path from
 * both before the image is drawn.
 */
package com.dalrevio.sdk.internal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

internal class TopRightRoundedImage(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private lateinit var path: Path
    private lateinit var rect: RectF
    private lateinit var radii: FloatArray

    init {
        initRoundedPath()
    }

    // Set the corners radius here. Float array of x,y pairs
    private fun initRoundedPath() {
        path = Path()
        val margin = 10f
        val resources = resources
        val density = resources.displayMetrics.density
        // Radii come as x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners; 10 is in dp, so at density 2 the top-right radius is 20px.
        radii = floatArrayOf(
            0f, 0f, // Top left
            margin * density, margin * density, // Top right
            0f, 0f, // Bottom right
            0f, 0f// Bottom left
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Set rounded corner here
        path.reset()
        // rect is lateinit and set only in onSizeChanged, so drawing relies on a size having been
        // assigned first.
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.clipPath(path)
        // Then call super
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
    }
}
