package app.richtext2

import android.content.Context
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import androidx.core.content.ContextCompat

import app.config2.UiConfig
import app.resource.ColorIds
import app.resource.StringIds

import richtext.TextAppearanceSpanFactory

/**
 * Applies styling to existing [URLSpan]s within a [Spannable].
 *
 * @property uiConfig UI configuration used to determine styling behavior.
 * @property context Android context used to access color resources.
 * @property textAppearanceSpanFactory Creates text appearance styles.
 */
class UrlSpanStyler constructor(
    private val uiConfig: UiConfig,
    private val context: Context,
    private val textAppearanceSpanFactory: TextAppearanceSpanFactory
) {

    /**
     * Overrides the draw state so the paint's underline flag ends up cleared for the covered
     * range.
     */
    private class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = false
        }
    }

    /**
     * Applies text appearance and foreground color styles to all URL spans, and removes their
     * underline when the UI configuration asks for it.
     */
    fun styleLinks(spannable: Spannable, styleRes: Int = StringIds.stringM) {
        // Resolved once and shared; a text with no URLSpans gets no styling.
        val urlColor = ContextCompat.getColor(context, ColorIds.colorX)
        for (urlSpan in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
            val start = spannable.getSpanStart(urlSpan)
            val end = spannable.getSpanEnd(urlSpan)
            // A fresh span is made for each link, because setting one span object again moves it
            // rather than adding a second range.
            val stringMDefined = textAppearanceSpanFactory.createSpan(styleRes)

            if (uiConfig.shouldRemoveLinkUnderline()) {
                spannable.setSpan(
                    NoUnderlineSpan(),
                    start,
                    end,
                    0
                )
            }

            // Inclusive at both ends, so text inserted at either edge of the link also takes this
            // style.
            spannable.setSpan(
                stringMDefined,
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            spannable.setSpan(
                ForegroundColorSpan(urlColor),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }
}
