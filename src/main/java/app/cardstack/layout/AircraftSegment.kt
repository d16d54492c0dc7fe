/*
 * Animates the flight leg of the route as a curve that ends one marker size above its start. The
 * start icon shrinks as the transition runs. In the end state the anchor view is made invisible.
 * Path building and marker and vehicle placement come from CurvedRouteSegment.
 */
package app.cardstack.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Shader
import androidx.core.content.ContextCompat
import app.cards.FlightCard
import app.resource.ColorIds

class AircraftSegment(
    context: Context,
    dimensions: CardLayoutMetrics,
    card: FlightCard,
    start: Point,
) : CurvedRouteSegment(context, dimensions, card, start) {

  /**
   * apply returns the same Paint that the parent's linePaint yields, so this puts a left-to-right
   * gradient shader, from startPoint.x to position.x, on that shared object rather than building a
   * new paint.
   */
  private val gradientPaint = super.linePaint.apply {
    shader = LinearGradient(
        startPoint.x.toFloat(), 0f, position.x.toFloat(), 0f,
        ContextCompat.getColor(context, ColorIds.routeLine),
        ContextCompat.getColor(context, ColorIds.routeGradientEnd), Shader.TileMode.MIRROR
    )
  }

  override val linePaint: Paint
    get() = gradientPaint

  /**
   * Negative, so position lands above startPoint; with markerSize 40 and a start y of 100, the end
   * y is 60.
   */
  override val offsetY: Float
    get() = -dimensions.markerSize.toFloat()

  override fun drawBody(t: Float, canvas: Canvas) {
    // easeOutQuad gives 1 - t², so the start icon shrinks from full size at t=0 to nothing at t=1;
    // at t=0.5 it is drawn at 0.75.
    drawAnchorBitmap(canvas, startDrawable, easeOutQuad(t), 1f)
  }

  override fun drawEnd(canvas: Canvas) {
    // The zero opacity sets the anchor view's alpha to 0, so its drawable and position are still
    // updated but nothing shows.
    drawAnchor(canvas, endDrawable, 1f, 0f)
  }
}
