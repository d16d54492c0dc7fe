/*
 * Lets a Path start at an integer Point's coordinates.
 */
package app.cardstack.layout

import android.graphics.Path
import android.graphics.Point

internal fun Path.moveToPoint(endPoint: Point) {
  moveTo(endPoint.x.toFloat(), endPoint.y.toFloat())
}
