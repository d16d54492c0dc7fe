package pdfviewer

import android.graphics.Bitmap

/**
 * One rendered page of a PDF document, shown by PdfViewer.
 */
data class CalteVioItem(val bitmap: Bitmap)
