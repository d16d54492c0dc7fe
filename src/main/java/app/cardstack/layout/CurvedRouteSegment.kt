/*
 * Shared animation for segments drawn as a cubic S-curve from startPoint to position. buildPath
 * defines the curve. drawTransition samples the curve at the animation progress to draw a squashed
 * marker bitmap and to move, scale and rotate anchorView as the vehicle. Subclasses hook in
 * through drawBody, getEaseScale, offsetY and the drawable getters. At a progress of exactly 1 it
 * skips sampling and pins the marker and anchor to the end position.
 */
package app.cardstack.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidutil.toBitmap
import app.cards.FlightCard
import res.DrawableLoader
import app.resource.ColorIds
import app.dorvoro.LorvaToDrawables

abstract class CurvedRouteSegment(
    context: Context,
    dimensions: CardLayoutMetrics,
    card: FlightCard,
    start: Point,
) : RouteSegment(context, dimensions, card, start) {

  /**
   * apply hands back the base class's fadePaint itself, so this gradient shader is set on that
   * shared Paint; subclasses that do the same replace the shader on the same object.
   */
  private val gradientPaint: Paint = super.linePaint.apply {
    shader = LinearGradient(
        startPoint.x.toFloat(), 0f, position.x.toFloat(), 0f,
        ContextCompat.getColor(context, ColorIds.routeLine),
        ContextCompat.getColor(context, ColorIds.routeGradientEnd), Shader.TileMode.MIRROR
    )
  }

  override val linePaint: Paint
    get() = gradientPaint

  abstract fun drawBody(progress: Float, canvas: Canvas)

  open fun drawMarker(
      canvas: Canvas,
      position: FloatArray,
      scale: Float,
      markerDrawable: Drawable?,
  ) {
    // Because each call pre-concatenates, the bitmap is scaled by scale first, then halved
    // vertically, then translated. The x shift of anchorSize*scale/2 centres a bitmap anchorSize
    // wide on position[0]. The y is fixed at a quarter anchor size above indicatorOffset, whatever
    // the path point's height.
    val scaleTransform = Matrix().apply {
      preTranslate(
          position[0] - anchorSize * scale / 2, dimensions.indicatorOffset - anchorSize * 0.25f
      )
      preScale(1F, 0.5f)
      preScale(scale, scale)
    }
    canvas.drawBitmap(
        toBitmap(markerDrawable), scaleTransform, linePaint
    )
  }

  private fun placeVehicle(
      pos: FloatArray,
      scale: Float,
      degrees: Float,
      iconDrawable: Drawable?
  ) {
    // Float division centres the view on pos; rotation and scale then act around the view's pivot,
    // which defaults to its centre.
    anchorView.x = pos[0] - anchorSize / 2f
    anchorView.y = pos[1] - anchorSize / 2f
    anchorView.rotation = degrees
    anchorView.scaleX = scale
    anchorView.scaleY = scale
    anchorView.setImageDrawable(iconDrawable)
  }

  // Converts the path tangent into a rotation angle in degrees.
  private fun tangentAngle(tan: FloatArray): Double {
    // atan returns values only in (-90°, 90°), so a tangent of (1, 1) gives 45° and a tangent of
    // (-1, -1) also gives 45°; the direction of travel along x is not kept.
    val kotlinTan = tan[1] / tan[0]
    return Math.atan(kotlinTan.toDouble()).toFloat() * 180 / Math.PI
  }


  open val vehicleDrawable: Drawable?
    get() = DrawableLoader.load(context, LorvaToDrawables.routeVehicle)

  open val markerDrawable: Drawable?
    get() = DrawableLoader.load(context, LorvaToDrawables.routeMarker)

  override val offsetX: Float
    get() = dimensions.twoThirdsWidth.toFloat() / 2

  open fun getEaseScale(t: Float): Float {
    return easeSqrt(t)
  }

  override val startDrawable: Drawable?
    get() = DrawableLoader.load(context, LorvaToDrawables.routeStart)

  override val endDrawable: Drawable?
    get() = DrawableLoader.load(context, LorvaToDrawables.routeEnd)

  override fun buildPath(): Path {
    val path = Path()
    path.moveToPoint(startPoint)
    // Both control points sit at the horizontal midpoint, one at the start height and one at the
    // end height, giving an S shape. For start (0,100), offsetX 150 and offsetY -40, the controls
    // are (75,100) and (75,60) and the end is (150,60).
    path.cubicTo(
        startPoint.x + offsetX / 2, startPoint.y.toFloat(),
        startPoint.x + offsetX / 2, startPoint.y + offsetY,
        startPoint.x + offsetX, startPoint.y + offsetY
    )
    return path
  }

  override fun drawTransition(canvas: Canvas, initialAnimationProgress: Float) {
    // Exact comparison with 1f; any smaller value, however close, goes through path sampling.
    if (initialAnimationProgress == 1f) {
      drawMarker(canvas, floatArrayOf(position.x.toFloat(), position.y.toFloat()), 1f, markerDrawable)
      drawCurrentAnchor(canvas)
      return
    }
    val measure = PathMeasure(buildPath(), false)
    val partialPath = Path()
    measure.getSegment(0f, measure.length * initialAnimationProgress, partialPath, true)
    partialPath.rLineTo(0f, 0f)
    val pos = FloatArray(2)
    val tan = FloatArray(2)
    // pos receives the curve point at that fraction of the arc length, and tan receives the unit
    // tangent used for the vehicle's rotation.
    measure.getPosTan(measure.length * initialAnimationProgress, pos, tan)
    val degrees = tangentAngle(tan).toFloat()
    // The body is drawn before the marker so the marker bitmap lies on top; the vehicle is drawn
    // by anchorView, not by this canvas.
    drawBody(initialAnimationProgress, canvas)
    val scale = getEaseScale(initialAnimationProgress)
    drawMarker(canvas, pos, scale, markerDrawable)
    placeVehicle(pos, scale, degrees, vehicleDrawable)
  }

  override fun drawBaseLine(canvas: Canvas) {
    // A horizontal line at the indicator height spanning the segment's x range, whatever the
    // curve's own heights.
    canvas.drawLine(
        startPoint.x.toFloat(), dimensions.indicatorOffset.toFloat(),
        position.x.toFloat(), dimensions.indicatorOffset.toFloat(), linePaint
    )
  }

  override val anchorDrawable: Drawable?
    get() = DrawableLoader.load(context, LorvaToDrawables.routeVehicle)
}
