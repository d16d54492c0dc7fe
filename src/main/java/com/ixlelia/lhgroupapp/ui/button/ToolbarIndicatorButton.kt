/*
 * Extends the image button so it can paint an indicator bitmap near the top end corner of its
 * centered image. setIndicatorVisible sets a flag and requests a redraw, and onDraw paints the
 * bitmap over the image while the flag is set. The bitmap and its position are computed lazily
 * from the view's size and resource dimensions.
 */
package com.ixlelia.lhgroupapp.ui.button

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.resource.DimenIds
import app.resource.DrawableIds

class ToolbarIndicatorButton
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : AppCompatImageButton(context, attrs, defStyle) {

  private var shouldDrawIndicator = false
  private val indicatorDrawableResId: Int = DrawableIds.toolbar_indicator
  private val indicatorTopPaddingResId: Int = DimenIds.toolbar_indicator_padding_top
  private val indicatorEndPaddingResId: Int = DimenIds.toolbar_indicator_padding_end


  companion object {

    private fun getIndicatorBitmap(
      context: Context,
      button: ToolbarIndicatorButton
    ): Bitmap? {
      return ContextCompat.getDrawable(context, button.indicatorDrawableResId)?.let { indicatorDrawable ->
        return indicatorDrawable.toBitmap()
      }
    }

    // Places the indicator at the top end corner of the centered image
    private fun getOffsetPaddingLeft(button: ToolbarIndicatorButton): Float {
      val imageWidth: Int = button.drawable.minimumWidth
      // Example: a width of 48 and an image width of 24 give 24 + 12 = 36, and subtracting an end
      // padding of 2 and a bitmap width of 8 gives 26. The halving is integer division, so an odd
      // gap of 25 yields 12.
      return imageWidth + ((button.width - imageWidth) / 2) - button.resources
          .getDimension(button.indicatorEndPaddingResId) - (button.indicatorBitmap?.width ?: 0)
    }

    private fun getOffsetPaddingTop(button: ToolbarIndicatorButton): Float {
      return ((button.height - button.drawable.minimumHeight) / 2) + button.resources
          .getDimension(button.indicatorTopPaddingResId)
    }
  }

  private val indicatorBitmap: Bitmap? by lazy { getIndicatorBitmap(context, this) }
  // These are lazy so the offsets are first read in onDraw, after layout has set width and height.
  // They are then cached and are not recomputed on later size changes.
  private val paddingLeftValue: Float by lazy { getOffsetPaddingLeft(this) }
  private val paddingTopValue: Float by lazy { getOffsetPaddingTop(this) }

  fun setIndicatorVisible(drawIndicator: Boolean) {
    shouldDrawIndicator = drawIndicator
    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    // Drawing after super keeps the indicator on top of the image.
    super.onDraw(canvas)
    if (shouldDrawIndicator) {
      indicatorBitmap?.let { canvas.drawBitmap(it, paddingLeftValue, paddingTopValue, null) }
    }
  }
}
