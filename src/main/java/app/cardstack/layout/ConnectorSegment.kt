/*
 * Describes a straight horizontal route segment one third of the card width long. Its transition
 * draws the start drawable and then the current anchor at the given progress. Unlike
 * ConnectorLineSegment it keeps the inherited path drawing steps, and each drawable getter calls
 * DrawableLoader.load on every read.
 */
package app.cardstack.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Point
import android.graphics.drawable.Drawable
import app.cards.FlightCard
import app.dorvoro.LorvaToDrawables
import res.DrawableLoader

internal open class ConnectorSegment(
    context: Context,
    dimensions: CardLayoutMetrics,
    card: FlightCard,
    start: Point,
) : RouteSegment(context, dimensions, card, start) {
    /**
     * With a thirdWidth of 120 the line ends 120 units to the right of startPoint.
     */
    override val offsetX: Float
        get() = dimensions.thirdWidth.toFloat()

    override fun buildPath(): Path {
        val p = Path()
        p.moveToPoint(startPoint)
        p.lineTo(startPoint.x + offsetX, startPoint.y.toFloat())
        return p
    }

    override fun drawTransition(canvas: Canvas, progress: Float) {
        // The start drawable goes first so that the progress-dependent anchor is painted over it
        // on the canvas.
        drawAnchorBitmap(canvas, startDrawable)
        drawCurrentAnchor(canvas, progress)
    }

    override val startDrawable: Drawable
        get() = DrawableLoader.load(context, LorvaToDrawables.routeStart)

    override val endDrawable: Drawable
        get() = DrawableLoader.load(context, LorvaToDrawables.routeEnd)

    override val anchorDrawable: Drawable
        get() = DrawableLoader.load(context, LorvaToDrawables.connectorAnchor)
}
