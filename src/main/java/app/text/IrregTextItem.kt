/*
 * Binds a CardModel's text into the TextView of an ItemTextBinding row. Models flagged
 * addBulletList are rendered as a markdown bullet through Markwon, with a block-margin plugin.
 * Other models go through the optional SpannableTextBuilder, or are shown as plain text. Style,
 * the accessibility heading flag and disabled clicks are applied afterwards in every case.
 */
package app.text

import android.content.Context
import android.view.View
import android.widget.TextView
import app.bookings.BookingsLayouts
import app.bookings.BookingsViewTypes
import app.resource.DimenIds
import app.resources2.contextDimensionPixelOffset
import databinding.ItemTextBinding
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.core.MarkwonTheme
import recyclerview.adapter.BindingItem
import app.irregular.model.CardModel

data class IrregTextItem(
    private val textUiModel: CardModel,
    private val textSpannableBuilder: SpannableTextBuilder? = null
) : BindingItem<IrregTextItem, ItemTextBinding>() {

    private val itemLayoutRes = BookingsLayouts.ITEM_TEXT

    private val viewType = BookingsViewTypes.ITEM_TEXT

    /** Marks the text as holding personal data (set on the irregularity screen's title). */
    var confidential: Boolean = false

    init {
        // The id comes from the model's hash, so equal CardModels give equal identifiers.
        identifier = textUiModel.hashCode().toLong()
    }

    override val layoutRes: Int get() = itemLayoutRes

    override val type: Int get() = viewType

    override fun bindView(binding: ItemTextBinding, payloads: List<Any>) {
        with(binding) {
            // The bullet path never uses textSpannableBuilder, even when one is supplied.
            if (textUiModel.addBulletList) {
                applyText(textViewIrregItem, textUiModel.text)
            } else {
                textViewIrregItem.text = textSpannableBuilder?.buildSpannedText(textUiModel.text) ?: textUiModel.text
            }
            textViewIrregItem.setTextAppearance(textUiModel.style)
            textViewIrregItem.setAccessibilityHeading(textUiModel.isTitle)
            textViewIrregItem.isClickable = false
            textViewIrregItem.isLongClickable = false
        }
    }

    override fun createBinding(view: View) = ItemTextBinding.bind(view)

    class IrregTextConfig(
        private val context: Context
    ) : AbstractMarkwonPlugin() {
        override fun configureTheme(builder: MarkwonTheme.Builder) {
            // The block margin, which sets the list's indent, is read from a dimension resource
            // through the view's context.
            builder.blockMargin(context.contextDimensionPixelOffset(DimenIds.markdownDimen))
        }
    }

    // Renders the text as a markdown list item
    private fun applyText(target: TextView, text: String) {
        val context = target.context
        // A new Markwon instance is built on every bind, using the TextView's own context.
        val markup = Markwon.builder(context)
            .usePlugin(IrregTextConfig(context))
            .build()

        // The "* " prefix turns the whole text into a single markdown list item.
        markup.setMarkdown(target, "* $text")
    }
}
