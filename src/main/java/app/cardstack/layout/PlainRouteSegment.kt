/*
 * Curved segment used after a bus card. It has the same transition as the train variant, but moves
 * a bus vehicle along the curve. The vehicle shrinks as 1 - t², while the end icon grows at the
 * start point.
 */
package app.cardstack.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import app.cards.FlightCard
import res.DrawableLoader
import app.dorvoro.LorvaToDrawables

class PlainRouteSegment(
    context: Context,
    dimensions: CardLayoutMetrics,
    card: FlightCard,
    start: Point,
) : CurvedRouteSegment(context, dimensions, card, start) {

  override fun getEaseScale(t: Float): Float {
    return easeOutQuad(t)
  }

  override val vehicleDrawable: Drawable?
    get() = DrawableLoader.load(context, LorvaToDrawables.busVehicle)

  override val anchorDrawable: Drawable?
    get() = DrawableLoader.load(context, LorvaToDrawables.routeAnchor)


  override fun drawBody(t: Float, canvas: Canvas) {
    drawAnchorBitmap(canvas, startDrawable, 1f, 1f)
    // The anchor's opacity equals t, so at t=0.5 it is half transparent.
    drawAnchorBitmap(canvas, anchorDrawable, 1f, linear(t))
  }

  override fun drawTransition(canvas: Canvas, initialAnimationProgress: Float) {
    // The end icon at startPoint scales by sqrt(t) and fades in linearly before the curve, marker
    // and vehicle are drawn by the parent.
    drawAnchorAtStart(canvas, endDrawable, easeSqrt(initialAnimationProgress), linear(initialAnimationProgress))
    super.drawTransition(canvas, initialAnimationProgress)
  }
}
