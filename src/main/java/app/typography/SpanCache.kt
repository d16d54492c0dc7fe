package app.typography

import B0.d_2
import B0.i0_2
import B0.p_2
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import java.util.WeakHashMap

/**
 * The same key always returns the same span object. Weak keys let entries drop once a key is no
 * longer referenced elsewhere.
 */
class SpanCache {
    private val annotationUrlSpans = WeakHashMap<i0_2, URLSpan>()
    private val urlRangeSpans = WeakHashMap<d_2.d_3<p_2.b_2>, URLSpan>()
    private val linkSpans = WeakHashMap<d_2.d_3<p_2>, LinkClickableSpan>()

    fun getLinkSpan(linkRange: d_2.d_3<p_2>): ClickableSpan =
        linkSpans.getOrPut(linkRange) { LinkClickableSpan(linkRange.g()) }

    fun getUrlRangeSpan(urlRange: d_2.d_3<p_2.b_2>): URLSpan =
        urlRangeSpans.getOrPut(urlRange) { URLSpan(urlRange.g().c()) }

    fun getAnnotationSpan(urlAnnotation: i0_2): URLSpan =
        annotationUrlSpans.getOrPut(urlAnnotation) { URLSpan(urlAnnotation.a()) }
}
