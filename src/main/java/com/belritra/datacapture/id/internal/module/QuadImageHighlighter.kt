/*
 * Dims a decoded image everywhere outside the given quads and outlines each quad in red, returning
 * the re-encoded bytes. Only each quad's topLeft and bottomRight corners are used, so every quad
 * is drawn as an axis-aligned rectangle. Undecodable input or a failed copy yields an empty array.
 */
package com.belritra.datacapture.id.internal.module

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import imaging.BitmapEncoder

internal class QuadImageHighlighter : NativeIdCaptureImageHighlighter() {
    override fun highlight(imageData: ByteArray, quads: ArrayList<Quadrilateral>): ByteArray {
        val bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
        if (bitmap == null) {
            return byteArrayOf()
        } else {
            // The decoded bitmap may be immutable, so drawing happens on a mutable ARGB_8888 copy.
            val mbBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

            mbBitmap?. let {
                val canvas = Canvas(mbBitmap)

                val path = Path()
                val paint = Paint().apply {
                    color = Color.argb(76, 0, 0, 0) // This is 30% opaque black
                    isAntiAlias = true
                    isDither = true
                    style = Paint.Style.FILL
                    isFilterBitmap = true
                }

                path.addRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), Path.Direction.CW) // Add the full canvas rect

                quads.forEach {
                    path.addRect(it.topLeft.x, it.topLeft.y, it.bottomRight.x, it.bottomRight.y, Path.Direction.CCW) // Add the quad rect
                }

                // A pixel inside one quad lies in two rectangles and stays undimmed, but where two
                // quads overlap it lies in three and is dimmed again.
                path.fillType = Path.FillType.EVEN_ODD // This will subtract the quad regions from the canvas to create the "hole" effect

                canvas.drawPath(path, paint)

                paint.style = Paint.Style.STROKE
                paint.color = Color.argb(255, 255, 0, 0) // Full opacity red color
                paint.strokeWidth = 3f // Line width

                quads.forEach {
                    canvas.drawRect(it.topLeft.x, it.topLeft.y, it.bottomRight.x, it.bottomRight.y, paint)
                }

                return BitmapEncoder.encode(mbBitmap)
            } ?: return byteArrayOf()
        }
    }
}
