/*
 * Supplies the destination end of a curved route by reusing CurvedRouteSegment. It sets the route
 * start and end drawables and uses the destination marker as the vehicle, secondary vehicle and
 * anchor. Its body step draws only the start drawable, passing an eased progress.
 */
package app.cardstack.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import app.cards.FlightCard
import app.dorvoro.LorvaToDrawables
import res.DrawableLoader

internal class DestinationSegment(
    context: Context,
    dimensions: CardLayoutMetrics,
    card: FlightCard,
    start: Point,
) : CurvedRouteSegment(context, dimensions, card, start) {
    override val startDrawable: Drawable
        get() = DrawableLoader.load(context, LorvaToDrawables.routeStart)

    override val endDrawable: Drawable
        get() = DrawableLoader.load(context, LorvaToDrawables.routeEnd)

    override fun drawBody(progress: Float, canvas: Canvas) {
        // Progress goes through easeOutQuad before it reaches drawAnchorBitmap, and the last
        // argument stays fixed at 1f.
        drawAnchorBitmap(canvas, startDrawable, easeOutQuad(progress), 1f)
    }

    override val vehicleDrawable: Drawable
        get() = DrawableLoader.load(context, LorvaToDrawables.destinationMarker)
    /**
     * This is not an override; it loads the same destination marker as vehicleDrawable.
     */
    val secondaryVehicleDrawable: Drawable
        get() = DrawableLoader.load(context, LorvaToDrawables.destinationMarker)
    override val anchorDrawable: Drawable
        get() = DrawableLoader.load(context, LorvaToDrawables.destinationMarker)
}
