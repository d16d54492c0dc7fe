/*
 * Reuses the same Android span object for equal Compose link and URL annotations, with one cache
 * per annotation kind. Each getter creates a span on the first request for a key and returns that
 * same instance afterwards.
 */
package app.typography

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.UrlAnnotation
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import java.util.WeakHashMap

@OptIn(ExperimentalTextApi::class)
class SpanCache {
    /**
     * Keys are held weakly, so an entry can be dropped once its annotation or range is no longer
     * referenced elsewhere.
     */
    private val annotationUrlSpans = WeakHashMap<UrlAnnotation, URLSpan>()
    private val urlRangeSpans = WeakHashMap<AnnotatedString.Range<LinkAnnotation.Url>, URLSpan>()
    private val linkSpans = WeakHashMap<AnnotatedString.Range<LinkAnnotation>, LinkClickableSpan>()

    fun getLinkSpan(linkRange: AnnotatedString.Range<LinkAnnotation>): ClickableSpan =
        linkSpans.getOrPut(linkRange) { LinkClickableSpan(linkRange.item) }

    fun getUrlRangeSpan(urlRange: AnnotatedString.Range<LinkAnnotation.Url>): URLSpan =
        urlRangeSpans.getOrPut(urlRange) { URLSpan(urlRange.item.url) }

    fun getAnnotationSpan(urlAnnotation: UrlAnnotation): URLSpan =
        annotationUrlSpans.getOrPut(urlAnnotation) { URLSpan(urlAnnotation.url) }
}
