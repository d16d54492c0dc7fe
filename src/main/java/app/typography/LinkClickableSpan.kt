package app.typography

import androidx.compose.ui.text.LinkAnnotation
import android.text.style.ClickableSpan
import android.view.View

/**
 * A ClickableSpan implementation that handles clicks on link annotations.
 *
 * @param link The link annotation whose listener is notified on click
 */
internal class LinkClickableSpan(
    private val link: LinkAnnotation
) : ClickableSpan() {

    /**
     * Called when the text is clicked.
     * Invokes the link's listener, if it has one, with the link as a parameter.
     */
    override fun onClick(widget: View) {
        // A link without a listener makes the click a no-op; the listener receives the link
        // itself.
        link.linkInteractionListener?.onClick(link)
    }
}
