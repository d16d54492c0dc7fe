/*
 * Curved segment whose end returns to the indicator line, used for several stop, change and wait
 * cards. If the segment already starts on that line it only shows icons; otherwise it runs the
 * full curved transition. Its gradient runs from right to left.
 */
package app.cardstack.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.cards.FlightCard
import res.DrawableLoader
import app.resource.ColorIds
import app.dorvoro.LorvaToDrawables

open class GradientRouteSegment(
    context: Context,
    dimensions: CardLayoutMetrics,
    card: FlightCard,
    start: Point,
) : CurvedRouteSegment(context, dimensions, card, start) {

  override val offsetY: Float
    get() = dimensions.indicatorOffset.toFloat() - startPoint.y

  override fun getEaseScale(t: Float): Float {
    return easeOutQuad(t)
  }

  override val anchorDrawable: Drawable?
    get() = DrawableLoader.load(context, LorvaToDrawables.routeAnchor)

  /**
   * Replaces the shader on the same shared paint with one whose colours are swapped in direction:
   * routeLine at position.x, fading to routeGradientEnd at startPoint.x.
   */
  private val reverseGradientPaint = super.linePaint.apply {
    shader = LinearGradient(
        position.x.toFloat(),
        0f,
        startPoint.x.toFloat(),
        0f,
        ContextCompat.getColor(context, ColorIds.routeLine),
        ContextCompat.getColor(context, ColorIds.routeGradientEnd),
        Shader.TileMode.MIRROR
    )
  }

  override val linePaint: Paint
    get() = reverseGradientPaint

  override fun drawTransition(canvas: Canvas, initialAnimationProgress: Float) {
    // Here offsetY is 0, so start and end share a height and no curve is animated. The start icon
    // is drawn at position and the anchor view fades in with the progress.
    if (startPoint.y == dimensions.indicatorOffset) {
      drawAnchorBitmap(canvas, startDrawable)
      drawCurrentAnchor(canvas, initialAnimationProgress)
    } else {
      drawAnchorAtStart(canvas, endDrawable, easeSqrt(initialAnimationProgress), linear(initialAnimationProgress))
      super.drawTransition(canvas, initialAnimationProgress)
    }
  }

  override fun drawBody(t: Float, canvas: Canvas) {
    drawAnchorBitmap(canvas, startDrawable, 1f, 1f)
    drawAnchorBitmap(canvas, anchorDrawable, 1f, linear(t))
  }
}
