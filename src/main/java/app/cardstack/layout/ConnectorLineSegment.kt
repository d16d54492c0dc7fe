/*
 * Describes a straight horizontal route segment that spans half the card width from its start
 * point. During a transition it draws only its anchor drawable. It fits into RouteSegment by
 * overriding the path builder, leaving the three path drawing steps empty, and supplying drawables
 * whose getters call DrawableLoader.load on every read.
 */
package app.cardstack.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.drawable.Drawable
import app.cards.FlightCard
import app.dorvoro.LorvaToDrawables
import res.DrawableLoader

internal open class ConnectorLineSegment(
    context: Context,
    dimensions: CardLayoutMetrics,
    card: FlightCard,
    start: Point,
) : RouteSegment(context, dimensions, card, start) {
    /**
     * Horizontal length of the segment; with a halfWidth of 200 the path ends 200 units to the
     * right of startPoint.
     */
    override val offsetX: Float
        get() = dimensions.halfWidth.toFloat()

    /**
     * The path is a single line from startPoint to the same y shifted right by offsetX, so y never
     * changes.
     */
    override fun buildPath(): Path {
        val p = Path()
        p.moveToPoint(startPoint)
        p.lineTo(startPoint.x + offsetX, startPoint.y.toFloat())
        return p
    }

    override fun drawTransition(canvas: Canvas, progress: Float) {
        // Transition progress is ignored here and the anchor always gets the fixed 1f argument.
        drawAnchor(canvas, anchorDrawable, 1f)
    }

    // Only the anchor is drawn; the path drawing steps do nothing here.
    override fun drawPath(canvas: Canvas, linePaint: Paint) {}
    override fun drawHighlightPath(canvas: Canvas) {}
    override fun drawPartialPath(canvas: Canvas, progress: Float) {}

    override val startDrawable: Drawable
        get() = DrawableLoader.load(context, LorvaToDrawables.routeStart)

    override val endDrawable: Drawable
        get() = DrawableLoader.load(context, LorvaToDrawables.routeEnd)

    override val anchorDrawable: Drawable
        get() = DrawableLoader.load(context, LorvaToDrawables.connectorAnchor)
}
