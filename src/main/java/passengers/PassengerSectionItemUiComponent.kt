/*
 * Expandable recycler item for one passenger's header row. It binds name, seat, styling and
 * background through PassengerSectionBinder, and it builds an accessibility delegate that
 * announces the state and turns expand and collapse into clicks. The binder calls back into this
 * component's internal setters. Each setter reads the current binding and skips its work when the
 * binding is null. The expanded flag inherited from ExpandableParent is read at bind time, so a
 * state change appears only after the item is rebound. Because this is a data class, equality
 * compares only uiModel and stringProvider.
 */
package passengers

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.widget.TextViewCompat
import app.welnerio.WelneRioText
import app.locale2.StringResources
import app.resource.ColorIds
import app.resources2.viewDrawable
import app.resources3.ResourceIds
import app.ui.extensions.hide
import app.ui.extensions.makeInvisible
import app.ui.extensions.setPressableBackground
import app.ui.extensions.setTintColorRes
import app.ui.extensions.show
import app.ui.textview.setVisibleOrGone
import expandable.ExpandableParent
import outline.RoundedCornerOutlineProvider
import passengers.databinding.PassengerSectionItemBinding
import recyclerview.adapter.BindingViewHolder

data class PassengerSectionItemUiComponent(
    private val uiModel: PassengerSectionUiModel,
    private val stringProvider: StringResources,
) : ExpandableParent<PassengerSectionItemUiComponent, PassengerSectionItemBinding>() {

    private val binder = PassengerSectionBinder(this)
    private val drawables = PassengerSectionDrawables()
    /**
     * This field backs expandIconId, and nothing in this class reassigns it after construction.
     */
    private var uid: Int? = R.id.expandIcon
    override val type = R.id.passengerSectionItem
    override val layoutRes = R.layout.passenger_section_item
    override val expandIconId: Int? get() = uid

    /**
     * Payloads are ignored, so every rebind runs the full bind and installs a new delegate that
     * captures the current expanded flag.
     */
    override fun bindContent(binding: PassengerSectionItemBinding, payloads: List<Any>) {
        binder.bind(uiModel)
        binding.root.tag = "PassengerSection"
        // The delegate holds fixed strings and a fixed flag, so it stays correct only because each
        // bindContent builds a new one.
        binding.container.accessibilityDelegate =
            createAccessibilityDelegate(
                expandedContentDescription = uiModel.accessibility.contentDescription.concat(),
                collapsedContentDescription = uiModel.accessibility.ifExpandedContentDescription.concat(),
                expandedCustomActionLabel = stringValue(uiModel.accessibility.ifExpandedCustomActionLabel),
                collapsedCustomActionLabel = stringValue(uiModel.accessibility.ifNotExpandedCustomActionLabel),
                isExpanded = isExpanded,
            )
    }

    override fun detachFromWindow(
        holder: BindingViewHolder<PassengerSectionItemBinding>
    ) {
        binder.bindSeatVisibility(uiModel.hasValidSeat())
    }

    /**
     * On reattach, the seat text is set and shown again, but only when the seat is valid.
     */
    override fun attachToWindow(
        holder: BindingViewHolder<PassengerSectionItemBinding>
    ) {
        binder.bindSeat(uiModel.seat, uiModel.hasValidSeat())
    }

    override fun createBinding(view: View) =
        PassengerSectionItemBinding.bind(view)

    /**
     * Resolves each text and joins the results with single spaces. An empty list yields an empty
     * string.
     */
    private fun List<WelneRioText>.concat() =
        map { stringValue(it) }.joinToString(" ")

    private fun createAccessibilityDelegate(
        expandedContentDescription: String,
        collapsedContentDescription: String,
        expandedCustomActionLabel: String,
        collapsedCustomActionLabel: String,
        isExpanded: Boolean
    ): View.AccessibilityDelegate {
        return object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Long-clicking is switched off on the host view itself each time node info is
                // built.
                host.isLongClickable = false
                info.isHeading = true
                val actionLabel: String
                if (isExpanded) {
                    info.contentDescription = expandedContentDescription
                    // Only the action that leads to the other state is offered: an expanded row
                    // exposes collapse, and a collapsed row exposes expand.
                    info.removeAction(
                        AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_EXPAND, null)
                    )
                    info.addAction(
                        AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_COLLAPSE, null)
                    )
                    actionLabel = expandedCustomActionLabel
                } else {
                    info.contentDescription = collapsedContentDescription
                    info.removeAction(
                        AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_COLLAPSE, null)
                    )
                    info.addAction(
                        AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_EXPAND, null)
                    )
                    actionLabel = collapsedCustomActionLabel
                }
                // Relabels the click action with the label for the current state, so the spoken
                // click hint matches the expand or collapse step.
                ViewCompat.replaceAccessibilityAction(host, AccessibilityActionCompat.ACTION_CLICK, actionLabel, null)
            }

            // Expand and collapse are forwarded as a click on the header.
            override fun performAccessibilityAction(
                host: View,
                action: Int,
                args: Bundle?
            ): Boolean =
                when (action) {
                    // Returns true whatever the forwarded click returns, so the expand request is
                    // always reported as handled.
                    AccessibilityNodeInfo.ACTION_EXPAND -> {
                        super.performAccessibilityAction(
                            host,
                            AccessibilityNodeInfo.ACTION_CLICK,
                            args
                        )
                        true
                    }

                    AccessibilityNodeInfo.ACTION_COLLAPSE -> {
                        super.performAccessibilityAction(
                            host,
                            AccessibilityNodeInfo.ACTION_CLICK,
                            args
                        )
                        true
                    }

                    else -> super.performAccessibilityAction(host, action, args)
                }
        }
    }

    /**
     * Maps each accessibility text variant to a formatted resource string. FirstPassenger also
     * passes its count and capacity in that order before the label; for example, count 1 and
     * capacity 3 become the first two format arguments.
     */
    private fun stringValue(a11yText: WelneRioText) =
        when (a11yText) {
            is WelneRioText.SinglePassenger ->
                stringProvider.getFormatted(
                    ResourceIds.ACCESSIBILITY_SINGLE_PASSENGER,
                    a11yText.accessibilityLabel,
                )

            is WelneRioText.FirstPassenger ->
                stringProvider.getFormatted(
                    ResourceIds.ACCESSIBILITY_FIRST_PASSENGER,
                    a11yText.currentPassengersCount,
                    a11yText.capacity,
                    a11yText.accessibilityLabel,
                )

            is WelneRioText.MiddlePassenger ->
                stringProvider.getFormatted(
                    ResourceIds.ACCESSIBILITY_MIDDLE_PASSENGER,
                    a11yText.accessibilityLabel,
                )

            // IfExpanded and IfNotExpanded carry no data, so they are matched as singleton objects
            // rather than by type.
            WelneRioText.IfExpanded ->
                stringProvider.getFormatted(ResourceIds.IF_EXPANDED)

            WelneRioText.IfNotExpanded ->
                stringProvider.getFormatted(ResourceIds.IF_NOT_EXPANDED)
        }

    private fun updatePassengerBackground(type: PassengerItemType) {
        // Rebuilds the background on every call, pairing the row-shaped drawable with the
        // pressedBackground color. It does nothing before a binding exists.
        binding?.container?.let { container ->
            container.setPressableBackground(
                drawables.createDrawable(container.context, type, isExpanded),
                container.viewDrawable(ColorIds.pressedBackground),
            )
        }
    }

    internal fun setChevronRotation(rotation: Float) {
        binding?.expandIcon?.rotation = rotation
    }

    internal fun showLastBackground() {
        updatePassengerBackground(PassengerItemType.LAST)
    }

    internal fun showMiddleBackground() {
        updatePassengerBackground(PassengerItemType.MIDDLE)
    }

    internal fun showSingleBackground() {
        updatePassengerBackground(PassengerItemType.SINGLE)
    }

    internal fun setSummary(text: String) {
        // setVisibleOrGone runs after the text is assigned, so its visibility decision sees the
        // new summary.
        binding?.summary?.run {
            this.text = text
            setVisibleOrGone()
        }
    }

    internal fun setTextStyle(@StyleRes textStyle: Int) {
        // Summary and seat receive the same text appearance, so both switch together between the
        // expanded and collapsed styles.
        binding?.summary?.let { TextViewCompat.setTextAppearance(it, textStyle) }
        binding?.seat?.let { TextViewCompat.setTextAppearance(it, textStyle) }
    }

    internal fun setSeat(seat: String?) {
        binding?.seat?.apply {
            text = seat
            show()
        }
    }

    internal fun hideSeatText() {
        binding?.seat?.hide()
    }

    internal fun showSeatText() {
        binding?.seat?.makeInvisible()
    }

    internal fun setIconColor(@ColorRes colorRes: Int) {
        binding?.expandIcon?.setTintColorRes(colorRes)
    }

    internal fun addLayoutListener() {
        binding?.container?.let { container ->
            container.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener waits for a layout with a non-zero size, then removes
                        // itself so the outline is installed only once per listener. Each bind
                        // adds a new listener. The cast requires the container to be a
                        // ConstraintLayout and throws ClassCastException otherwise.
                        if (container.measuredWidth > 0 && container.measuredHeight > 0) {
                            container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            (container as ConstraintLayout).outlineProvider = RoundedCornerOutlineProvider(
                                3F,
                                3F,
                                0F,
                                2F
                            )
                        }
                    }
                }
            )
        }
    }

    internal fun showFirstBackground() {
        updatePassengerBackground(PassengerItemType.FIRST)
    }
}
