/*
 * Wraps each page bitmap in a CalteVioItem, keeping the page order.
 */
package pdfviewer

import android.graphics.Bitmap

class PdfPageMapper {
    fun toPageModels(bitmaps: List<Bitmap>): List<CalteVioItem> = bitmaps.map { CalteVioItem(it) }
}
