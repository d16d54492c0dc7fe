/*
 * Renders every page of a PDF file into its own full-size ARGB bitmap, off the caller's thread.
 * renderPdf wraps renderAllPages in a Single on the computation scheduler. renderAllPages stores
 * the descriptor and renderer in the shared lateinit fields, renders the pages in index order, and
 * then closes both.
 */
package pdfviewer

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.dispatch.DispatcherProvider
import logging.ErrorLog
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

class PdfPageRenderer(private val coreSchedulers: DispatcherProvider) {
    /**
     * Both fields are set by openRenderer and must be initialised before renderPage or
     * closeResources runs.
     */
    private lateinit var parcelFileDescriptor: ParcelFileDescriptor
    private lateinit var pdfRenderer: PdfRenderer

    private fun closeResources() {
        pdfRenderer.close()
        parcelFileDescriptor.close()
    }

    private fun openDescriptor(file: File): ParcelFileDescriptor = checkNotNull(
        ParcelFileDescriptor.open(
            file,
            ParcelFileDescriptor.MODE_READ_ONLY,
        ),
    ) { "Could not open ParcelFileDescriptor for a file: ${file.name}" }

    private fun openRenderer(file: File) {
        parcelFileDescriptor = openDescriptor(file)
        // openRenderer is called outside the try block in renderAllPages, so the descriptor has to
        // be closed here when renderer construction throws.
        pdfRenderer = try {
            PdfRenderer(parcelFileDescriptor)
        } catch (e: Throwable) {
            parcelFileDescriptor.close()
            throw e
        }
    }

    /**
     * The page is closed in finally even if allocation or rendering throws, because the renderer
     * allows only one open page at a time.
     */
    private fun renderPage(index: Int): Bitmap = pdfRenderer.openPage(index).let { page ->
        try {
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bitmap
        } finally {
            page.close()
        }
    }

    /**
     * If any page fails, the bitmaps already rendered are dropped and the exception propagates
     * after cleanup.
     */
    private fun renderAllPages(file: File): List<Bitmap> {
        openRenderer(file)
        val bitmaps = try {
            mutableListOf<Bitmap>().apply {
                (0 until pdfRenderer.pageCount).forEach { add(renderPage(it)) }
            }
        } finally {
            // Closed after every page has been rendered into its own bitmap, or once rendering stops.
            closeResources()
        }
        return bitmaps
    }

    /**
     * Errors from opening or rendering are reported to ErrorLog and still reach the subscriber.
     */
    fun renderPdf(pdfFile: File): Single<List<Bitmap>> = Single
        .fromCallable { renderAllPages(pdfFile) }
        .subscribeOn(coreSchedulers.computation)
        .doOnError(PdfErrorLogger)

    private object PdfErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ErrorLog.report(throwable)
        }
    }
}
