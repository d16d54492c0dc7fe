/*
 * Robolectric shadows for PdfRenderer and its Page. The renderer's constructor reads the whole
 * file once and records each page's size. Each Page takes its size by index from the shadow of the
 * renderer that opened it. openPage builds a real Page so that the Page shadow's constructor runs.
 * Both classes must be listed in a test's @Config shadows.
 */
package com.ixlelia.lhgroupapp.onboarddelightsmenu

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Stands in, in tests, for Android's PDF renderer, whose native part (pdfium) Robolectric lacks: the document's pages
 * are its page objects ("/Type /Page"), each of its MediaBox's size, rendered white.
 */
@Implements(PdfRenderer::class)
class PdfRendererStandIn {

    /**
     * The PdfRenderer this shadow is attached to; openPage passes it on so the page can find this
     * shadow.
     */
    @RealObject
    private lateinit var renderer: PdfRenderer

    /** Width and height of each page, in points. */
    internal var pages: List<Pair<Int, Int>> = emptyList()

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // ISO-8859-1 maps every byte to one char, so binary content decodes without errors.
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        // Matches "/Type /Page" not followed by "s", which skips the "/Type /Pages" tree node,
        // then a MediaBox in the same dictionary (no ">" in between). Only boxes starting at 0 0
        // count. For example "/Type /Page /MediaBox [0 0 612 792]" gives 612 to 792, in file
        // order.
        pages = Regex("/Type\\s*/Page(?!s)[^>]*?/MediaBox\\s*\\[\\s*0\\s+0\\s+(\\d+)\\s+(\\d+)").findAll(text)
            .map { it.groupValues[1].toInt() to it.groupValues[2].toInt() }.toList()
    }

    /**
     * The LoadParams overload ignores its params and parses the same way.
     */
    @Implementation
    fun __constructor__(input: ParcelFileDescriptor, @Suppress("UNUSED_PARAMETER") params: LoadParams?) = __constructor__(input)

    @Implementation
    fun getPageCount(): Int = pages.size

    /**
     * Page's constructor is called through reflection; an index past the pages found fails in the
     * Page shadow's lookup.
     */
    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, renderer), ClassParameter.from(Int::class.javaPrimitiveType, index),
    )

    @Implementation
    fun close() = Unit

    @Implements(PdfRenderer.Page::class)
    class PageStandIn {
        private var size = 0 to 0

        @Implementation
        fun __constructor__(renderer: PdfRenderer, index: Int) {
            // pages[index] throws for an index past the list's end.
            size = Shadow.extract<PdfRendererStandIn>(renderer).pages[index]
        }

        @Implementation
        fun getWidth(): Int = size.first

        @Implementation
        fun getHeight(): Int = size.second

        /**
         * Only fills the bitmap white; clip, transform and mode are ignored.
         */
        @Implementation
        fun render(destination: Bitmap, @Suppress("UNUSED_PARAMETER") clip: Rect?, @Suppress("UNUSED_PARAMETER") transform: Matrix?, @Suppress("UNUSED_PARAMETER") mode: Int) =
            destination.eraseColor(Color.WHITE)

        @Implementation
        fun close() = Unit
    }
}
