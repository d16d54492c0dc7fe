/*
 * Shows one editable passenger property as an expandable list sub-item. bindContent resets the
 * default styles, renders the model through UiRenderer, and applies the tag and the content
 * description prepared by setIndex, so setIndex must run before binding for that description to
 * appear. The other public methods act on the binding currently held; when no view is bound they
 * do nothing and return null. Calling them before bindContent lets its default styling overwrite
 * highlight styles and hide the hint.
 */
package app.seatmap.ui

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.locale2.StringResources
import app.resource.ColorIds
import app.resource.DrawableIds
import app.resource.StringIds
import app.resources2.viewDrawable
import app.resources3.ResourceIds
import app.ui.binding.rootContext
import app.ui.binding.rootDrawable
import app.ui.extensions.copyToClipboard
import app.ui.extensions.hide
import app.ui.extensions.setPressableBackground
import app.ui.extensions.show
import app.ui.visibility.setHiddenOrInvisible
import databinding.PassengerEditablePropertyBinding
import editableproperty.PassengerEditablePropertyClickId
import editableproperty.EditablePropertyUiModel
import recyclerview.adapter.BindingViewHolder
import expandable.ExpandableSubItem
import outline.RoundedCornerOutlineProvider
import passengers.PassengerItemType
import passengers.PassengerLayouts
import passengers.PassengerSectionDrawables
import passengers.PassengerViewTypes
import androidx.core.view.ViewCompat
import richtext.TextAppearanceSpanFactory
import richtext.appendMarkdownText
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.booking.emptyString

class PassengerEditablePropertyItem(private val data: EditablePropertyUiModel, private val stringProvider: StringResources) :
    ExpandableSubItem<PassengerEditablePropertyItem, PassengerEditablePropertyBinding>() {

    companion object

    private val binder = UiRenderer(this)
    private val layoutHelper = PassengerSectionDrawables()
    /**
     * Starts as a no-op. The click handlers read this field at tap time, so a listener set after
     * showIcon still takes effect.
     */
    private var onEditListener: (PassengerEditablePropertyClickId) -> Unit = {}
    private var contentDescription = emptyString()

    init {
        // The list identifier comes from the model's hash, so two items with equal models share an
        // identifier.
        withIdentifier(data.hashCode().toLong())
    }

    /**
     * Gives the card a pressed-state background shaped for its position, which is middle by
     * default. It also registers a layout listener that sets the rounded outline once the card has
     * a size.
     */
    fun attachCard(type: PassengerItemType = PassengerItemType.MIDDLE) = binding?.passengerCard?.also {
        val ctx = it.context
        it.setPressableBackground(layoutHelper.createExpandedDrawable(ctx, type), it.viewDrawable(ColorIds.pressedOverlay))
        it.viewTreeObserver.addOnGlobalLayoutListener(ViewSizeLayoutListener(it))
    }

    fun attachLastCard() = attachCard(PassengerItemType.LAST)

    fun makeIconDecorative() = binding?.iconView?.also {
        it.hide()
        binding?.root?.isClickable = false
    }

    fun setValue(text: String) = binding?.apply {
        tvPassengerData.text = text
        tvPassengerData.setHiddenOrInvisible()
    }

    fun setHint(textValue: String) {
        binding?.textViewHint?.apply {
            val builder = SpannableStringBuilder()
            // The hint text is parsed as markdown, with its regular and emphasis appearances taken
            // from the two style ids.
            builder.appendMarkdownText(
                textValue,
                TextAppearanceSpanFactory(this.context),
                StringIds.hintRegular,
                StringIds.hintEmphasis
            )
            text = SpannedString(builder)
            setHiddenOrInvisible()
            show()
        }
    }

    // Tapping the value, or the matching accessibility action, copies the header text.
    fun makeValueCopyable() = binding?.tvPassengerData?.also { view ->
        view.setOnClickListener { view.copyToClipboard(data.header) }
        // Replaces the root's click action label with the copy label. showIcon replaces the same
        // action, so whichever of the two runs last sets the action that is announced.
        binding?.root?.let { root ->
            ViewCompat.replaceAccessibilityAction(root, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, stringProvider.getFormatted(ResourceIds.copyAction)) { _, _ ->
                view.copyToClipboard(data.header)
                true
            }
        }
    }

    fun showDivider() = binding?.divider?.let { it.show() }

    fun hideDivider() = binding?.divider?.let { it.hide() }

    fun showIcon() = binding?.iconView?.also {
        it.show()
        it.setImageResource(DrawableIds.editIcon)
        it.setOnClickListener { onEditListener(data.clickId) }
        // Gives accessibility users the edit action on the whole row, replacing any copy action
        // set earlier.
        binding?.root?.let { root ->
            ViewCompat.replaceAccessibilityAction(root, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, stringProvider.getFormatted(ResourceIds.editAction)) { _, _ ->
                onEditListener(data.clickId)
                true
            }
        }
    }

    fun setIndex(index: Int, count: Int): PassengerEditablePropertyItem {
        // The template is filled with header, a11yText, index and count, in that order. Any double
        // period collapses to one across the whole string, for example when a11yText ends with a
        // period and the template adds another. The value is only stored here and reaches the view
        // at the next bindContent.
        contentDescription = stringProvider.getFormatted(ResourceIds.propertyContentDescription, data.header, data.a11yText, index, count).replace("..", ".")
        return this
    }

    fun setTitle(text: String) = binding?.apply {
        textViewTitle.text = text
        root.contentDescription = text
    }

    fun applyHighlightedStyle() = binding?.apply {
        textViewTitle.setTextAppearance(StringIds.titleHighlighted)
        tvPassengerData.setTextAppearance(StringIds.valueHighlighted)
        // The highlighted card uses the end-shaped drawable in place of the position-based one
        // that attachCard sets.
        passengerCard.setPressableBackground(layoutHelper.createEndDrawable(rootContext()), rootDrawable(ColorIds.pressedOverlay))
    }

    fun setOnEditListener(listener: (PassengerEditablePropertyClickId) -> Unit) = apply {
        onEditListener = listener
    }

    override fun bindContent(binding: PassengerEditablePropertyBinding, payloads: List<Any>) {
        // Resets hint visibility and text styles first, so a recycled view does not keep a
        // previous item's highlight or hint.
        binding.applyDefaultStyles()
        binder.render(data)
        binding.root.apply {
            tag = "EditableProperty"
            isLongClickable = false
            contentDescription = this@PassengerEditablePropertyItem.contentDescription
        }
    }

    override val type: Int
        get() = PassengerViewTypes.passengerEditableProperty

    override val layoutRes: Int
        get() = PassengerLayouts.passengerEditableProperty

    override fun createBinding(view: View) = PassengerEditablePropertyBinding.bind(view)

    override fun unbindView(holder: BindingViewHolder<PassengerEditablePropertyBinding>) {
        // Drops the icon listener so the recycled view no longer calls this item's edit listener.
        holder.binding.iconView.setOnClickListener(null)
        super.unbindView(holder)
    }

    private fun PassengerEditablePropertyBinding.applyDefaultStyles() = this.apply {
        textViewHint.hide()
        textViewTitle.setTextAppearance(StringIds.titleDefault)
        tvPassengerData.setTextAppearance(StringIds.valueDefault)
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is PassengerEditablePropertyItem -> false
        data != other.data -> false
        stringProvider != other.stringProvider -> false
        else -> true
    }

    override fun hashCode() = data.hashCode() * 31 + stringProvider.hashCode()

    override fun toString() = "PassengerEditablePropertyItemUiComponent(data=$data, stringProvider=$stringProvider)"

    // Sets the card outline once the view has been measured.
    private class ViewSizeLayoutListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes that run before measurement keep the listener. The first pass with
            // nonzero width and height removes it, so the outline is set only once. The view must
            // be a ConstraintLayout or the cast throws.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (view as ConstraintLayout).outlineProvider = RoundedCornerOutlineProvider(3.0f, 3.0f, 0.0f, 2.0f)
            }
        }
    }
}
