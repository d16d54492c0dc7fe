/*
 * Base for one drawn piece of the card-stack route. It holds the start point and derives the end
 * position from overridable offsets. It owns an ImageView that serves as the movable anchor. It
 * also supplies paints, easing curves and bitmap helpers. Subclasses supply drawables, offsets and
 * a path, and callers invoke the drawTransition, drawPath, drawHighlightPath and drawEnd hooks.
 * Two segments are equal whenever their cards are equal.
 */
package app.cardstack.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidutil.toBitmap
import app.cards.FlightCard
import app.resource.ColorIds
import app.resource.DimenIds
import app.resources2.contextDimension
import kotlin.math.sqrt

abstract class RouteSegment(
    val context: Context,
    val dimensions: CardLayoutMetrics,
    val card: FlightCard,
    start: Point
) {

  val startPoint: Point = start

  abstract val startDrawable: Drawable?

  abstract val endDrawable: Drawable?

  abstract val anchorDrawable: Drawable?

  val anchorSize = context.contextDimension(DimenIds.anchorSize).toInt()
  /**
   * fadePaint is declared last but is only read through this getter after construction, once it is
   * set.
   */
  open val linePaint: Paint get() = fadePaint
  /**
   * The initializer reads anchorSize, so anchorSize must stay declared above it. Without it the
   * view would be laid out at 0 by 0. The layout call sizes the view before any parent lays it
   * out.
   */
  val anchorView: ImageView = ImageView(context).apply {
    setFocusable(View.NOT_FOCUSABLE)
    layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    layout(0, 0, anchorSize, anchorSize)
  }

  fun setOnCardClickListener(listener: ((FlightCard) -> Unit)?) {
    // A null listener leaves a click handler that does nothing; the segment's own card is passed
    // on each click.
    anchorView.setOnClickListener { listener?.invoke(card) }
  }

  // End point of this segment: the start shifted by the segment's offsets.
  open val position: Point = Point(startPoint).apply {
    // Runs during base construction and calls the open offset getters. Overrides may therefore
    // read only state set by RouteSegment, such as dimensions and startPoint. Fractions are
    // truncated toward zero: an offsetX of 150.7 moves x by 150.
    x += offsetX.toInt()
    y += offsetY.toInt()
  }
  open val offsetX: Float get() = 0f
  open val offsetY: Float get() = 0f
  open val strokePaint: Paint = Paint(ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    color = ContextCompat.getColor(context, ColorIds.routeLine)
    strokeWidth = dimensions.strokeWidth
  }

  open val highlightPaint: Paint = Paint(ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    color = ContextCompat.getColor(context, ColorIds.routeHighlight)
    strokeWidth = dimensions.strokeWidth
  }

  open fun buildPath() = Path()

  fun easeSqrt(t: Float): Float {
    // For t in [0, 1] it rises quickly at first: 0.25 gives 0.5.
    return sqrt(t)
  }

  fun easeOutQuad(t: Float): Float {
    // Falls from 1 at t=0 to 0 at t=1; 0.5 gives 0.75.
    return 1 - t * t
  }

  fun linear(t: Float): Float {
    return t
  }

  /**
   * Only the card is compared, so segments of different subclasses built for the same card are
   * equal; hashCode uses the card too, keeping the two consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RouteSegment) return false

    if (card != other.card) return false

    return true
  }

  override fun hashCode(): Int {
    return card.hashCode()
  }

  open fun drawAnchor(
    canvas: Canvas,
    anchorDrawable: Drawable?,
    scale: Float,
    opacity: Float = 1f
  ) {
    // Resets the scale and rotation that curve transitions leave on the view. anchorSize / 2 is
    // integer division, so an anchorSize of 41 shifts the view by 20.
    anchorView.alpha = opacity
    anchorView.setImageDrawable(anchorDrawable)
    anchorView.scaleX = 1f
    anchorView.scaleY = 1f
    anchorView.rotation = 0f
    anchorView.x = position.x.toFloat() - anchorSize / 2
    anchorView.y = position.y.toFloat() - anchorSize / 2
  }

  open fun drawCurrentAnchor(
    canvas: Canvas,
    opacity: Float = 1f
  ) {
    drawAnchor(canvas, anchorDrawable, 1f, opacity)
  }

  open fun drawStartAnchor(canvas: Canvas) {
    drawAnchor(canvas, startDrawable, 1f)
  }

  open fun drawBaseLine(canvas: Canvas) {

  }

  open fun drawEndAnchor(canvas: Canvas) {
    drawAnchor(canvas, endDrawable, 1f)
  }

  open fun drawPath(canvas: Canvas, linePaint: Paint = strokePaint) {
    canvas.drawPath(buildPath(), linePaint)
  }

  open fun drawEnd(canvas: Canvas) {
    drawEndAnchor(canvas)
  }

  open fun drawHighlightPath(canvas: Canvas) {
    drawPath(canvas, highlightPaint)
  }

  open fun drawPartialPath(canvas: Canvas, pathFraction: Float) {
    val measure = PathMeasure(buildPath(), false)
    val partialPath = Path()
    // Draws only the first pathFraction of the arc length: 0 gives an empty path and 1 the whole
    // path. The zero-length rLineTo lets a segment extracted by getSegment render on
    // hardware-accelerated canvases of older Android releases.
    measure.getSegment(0f, measure.length * pathFraction, partialPath, true)
    partialPath.rLineTo(0f, 0f)
    canvas.drawPath(partialPath, highlightPaint)
  }

  open fun drawAnchorAtStart(
    canvas: Canvas,

    markerDrawable: Drawable?,
    scale: Float,
    opacity: Float
  ) {
    // Centres a bitmap that is anchorSize*scale wide on startPoint, where drawAnchorBitmap centres
    // on position.
    drawScaledBitmap(
      canvas,
      scale,
      startPoint.x + -anchorSize * scale / 2,
      startPoint.y.toFloat() + -anchorSize * scale / 2,
      opacity,
      markerDrawable
    )
  }

  private fun drawScaledBitmap(
    canvas: Canvas,
    scale: Float,
    focusX: Float,
    focusY: Float,
    opacity: Float,
    anchorDrawable: Drawable?,
  ) {
    // save and restore keep the scale from affecting later drawing. Scaling about the focus keeps
    // the bitmap's top-left corner there. With an anchorSize of 40 and a scale of 0.5, the focus
    // is 10 pixels before the centre and the 20-pixel bitmap spans the centre.
    canvas.save()
    canvas.scale(scale, scale, focusX, focusY)
    canvas.drawBitmap(
      toBitmap(anchorDrawable),
      focusX,
      focusY,
      Paint().apply { alpha = (opacity * 255).toInt() })
    canvas.restore()
  }

  open fun drawAnchorBitmap(
    canvas: Canvas,
    anchorBitmap: Drawable?,
    scale: Float = 1f,
    opacity: Float = 1f
  ) {
    drawScaledBitmap(
      canvas,
      scale,
      position.x.toFloat() - anchorSize * scale / 2,
      position.y.toFloat() - anchorSize * scale / 2,
      opacity,
      anchorBitmap
    )
  }

  open fun drawTransition(canvas: Canvas, initialAnimationProgress: Float) {}

  private val fadePaint = Paint(ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    // An alpha of 80 out of 255 makes this stroke faint; its width comes from elevation rather
    // than strokeWidth.
    strokeWidth = dimensions.elevation
    alpha = 80
  }
}
