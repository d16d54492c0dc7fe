package app.richtext2

import me.saket.bettermovementmethod.BetterLinkMovementMethod

import android.text.Spannable
import android.widget.TextView

import app.locale2.StringResources

import androidx.core.text.HtmlCompat

/**
 * Loads an HTML string resource into a [TextView], styles URLs, and installs a link click handler.
 *
 * @property stringProvider Provides formatted string resources.
 * @property urlStyler Applies style to URL spans found in the view's text.
 */
class HtmlTextBinder
constructor(
    private val stringProvider: StringResources,
    private val urlStyler: UrlSpanStyler
) {

    lateinit var textView: TextView

    /**
     * Installs a link click handler on the target view and forwards URL clicks.
     *
     * @param onLinkClickListener Callback invoked with the clicked URL.
     */
    private fun installLinkHandler(onLinkClickListener: (String) -> Unit) {
        BetterLinkMovementMethod.linkifyHtml(textView)
            .setOnLinkClickListener { view, url -> dispatchLinkClick(onLinkClickListener, view, url) }
    }

    /**
     * Handles link clicks within the text view.
     *
     * @param onLinkClickListener Callback invoked with the clicked URL.
     * @param view Text view that received the click.
     * @param url URL that was clicked.
     * @return Always `true` to consume the event.
     */
    private fun dispatchLinkClick(
        onLinkClickListener: (String) -> Unit,
        view: TextView,
        url: String
    ): Boolean {
        onLinkClickListener(url)
        // Returning true marks the click as consumed.
        return true
    }

    /**
     * Loads HTML content from a string resource into the text view.
     *
     * @param htmlStringRes String resource ID containing HTML markup.
     */
    private fun setHtmlText(htmlStringRes: Int) {
        val x = stringProvider.getFormatted(htmlStringRes)

        // HTML ignores newlines, so turn them into line breaks.
        val cleaned: String = x.replace("\n", "<br>")

        textView.setText(HtmlCompat.fromHtml(cleaned, 0))
    }

    /**
     * Applies URL styling to the loaded HTML content.
     */
    private fun applyUrlStyle() {
        // The cast throws ClassCastException if the view holds text that is not Spannable.
        val text = textView.text as Spannable
        urlStyler.styleLinks(text)
    }

    /**
     * Binds the HTML string resource to the view, installs the link handler and styles the links.
     *
     * @param view Target text view.
     * @param htmlStringRes String resource ID containing HTML markup.
     * @param onLinkClickedListener Callback invoked with the clicked URL.
     */
    fun bind(
        view: TextView,
        htmlStringRes: Int,
        onLinkClickedListener: (String) -> Unit
    ){
        // Must be assigned before the helpers below run, since reading an unset lateinit property
        // throws.
        textView = view

        // The text has to be loaded first, because applyUrlStyle reads and casts whatever the view
        // holds at that point.
        setHtmlText(htmlStringRes)
        installLinkHandler(onLinkClickedListener)
        applyUrlStyle()
    }
}
