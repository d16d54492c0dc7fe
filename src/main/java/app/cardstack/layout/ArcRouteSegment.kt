/*
 * Curved segment used after a train card. During the transition the end icon grows at the start
 * point, the anchor icon fades in at the end position, and the train vehicle is moved and rotated
 * along the curve. The vehicle shrinks as progress grows.
 */
package app.cardstack.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import app.cards.FlightCard
import res.DrawableLoader
import app.dorvoro.LorvaToDrawables

class ArcRouteSegment(
    context: Context,
    dimensions: CardLayoutMetrics,
    card: FlightCard,
    start: Point,
) : CurvedRouteSegment(context, dimensions, card, start) {

  /**
   * Vehicle and marker scale falls as 1 - t², so at t=0.5 they are drawn at 0.75 size.
   */
  override fun getEaseScale(t: Float): Float {
    return easeOutQuad(t)
  }

  override val vehicleDrawable: Drawable?
    get() = DrawableLoader.load(context, LorvaToDrawables.trainVehicle)

  override val anchorDrawable: Drawable?
    get() = DrawableLoader.load(context, LorvaToDrawables.routeAnchor)


  override fun drawBody(t: Float, canvas: Canvas) {
    drawAnchorBitmap(canvas, startDrawable, 1f, 1f)
    // The anchor's opacity equals t, so it fades in from transparent to opaque over the
    // transition.
    drawAnchorBitmap(canvas, anchorDrawable, 1f, linear(t))
  }

  override fun drawTransition(canvas: Canvas, initialAnimationProgress: Float) {
    // The end icon is drawn at startPoint before the curve's own drawing. Its scale is sqrt(t) and
    // its opacity is t, so at t=0.25 it is drawn at half size and quarter opacity.
    drawAnchorAtStart(canvas, endDrawable, easeSqrt(initialAnimationProgress), linear(initialAnimationProgress))
    super.drawTransition(canvas, initialAnimationProgress)
  }
}
