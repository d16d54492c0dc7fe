/*
 * Info overlay view that inflates a layout with an icon, title, message, a primary button and a
 * link button. It fills these from XML attributes when built, and callers can change them later
 * through properties or setters. Setting type swaps the icon, and setting buttonsConfigurations
 * shows or hides the two buttons. Integer attributes are turned into enums through the extension
 * functions on the OverlayButtons and OverlayType companions.
 */
package com.ixlelia.lhgroupapp.ui.view.infoOverlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayButtons.Companion.toOverlayButtons
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayType.Companion.toOverlayType
import databinding.OverlayInfoBinding
import app.ui.extensions.hide
import app.ui.extensions.show
import scope.Flagged
import app.resource.ColorIds
import app.resource.DrawableIds
import resource.StyleableIds
import app.resources2.viewString
import androidutil.createColorDrawable

@Flagged
class OverlayInfoLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Assigned in initView during init. Any binding access before that throws.
     */
    private lateinit var _binding: OverlayInfoBinding

    val binding: OverlayInfoBinding
        get() = _binding

    /**
     * The initial value is stored without running the setter, so the binding is not touched before
     * it exists.
     */
    var type: OverlayType = OverlayType.Info
        set(value) {
            field = value
            updateTypeIcon()
        }

    var buttonsConfigurations: OverlayButtons = OverlayButtons.NoButtons
        set(value) {
            field = value
            updateButtonVisibility()
        }

    var title: String = ""
        set(value) {
            field = value
            // setTitle(resId) and setAttributes write the view directly, so this field can differ
            // from the text on screen.
            binding.overlayInfoTitle.setText(value)
        }

    var message: String = ""
        set(value) {
            field = value
            binding.overlayInfoMessage.setText(value)
        }

    init {

        initView(attrs)
    }

    fun setMessage(resId: Int) {
        binding.overlayInfoMessage.setText(resId)
    }

    fun setTitle(resId: Int) {
        binding.overlayInfoTitle.setText(resId)
    }

    private fun initView(attrs: AttributeSet?) {
        // The layout is inflated without attaching it and then added as the only child. The
        // binding must exist before setAttributes runs.
        _binding = OverlayInfoBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        setAttributes(attrs)
    }

    /**
     * Used only by the buttonsConfigurations setter. Visibility set here can be overridden later
     * by setPrimaryButton or setLinkButton, which always show their button.
     */
    private fun updateButtonVisibility() {
        when (buttonsConfigurations) {
            OverlayButtons.NoButtons -> {
                binding.overlayInfoPrimaryButton.hide()
                binding.overlayInfoLinkButton.hide()
            }
            OverlayButtons.PrimaryButton -> {
                binding.overlayInfoPrimaryButton.show()
                binding.overlayInfoLinkButton.hide()
            }
            OverlayButtons.LinkButton -> {
                binding.overlayInfoLinkButton.show()
                binding.overlayInfoPrimaryButton.hide()
            }
            OverlayButtons.PrimaryAndLinkButtons -> {
                binding.overlayInfoLinkButton.show()
                binding.overlayInfoPrimaryButton.show()
            }
        }
    }

    private fun updateTypeIcon() {
        when (type) {
            OverlayType.Info -> {
                binding.overlayInfoIcon.setImageResource(DrawableIds.iconInfo)
            }
            OverlayType.Feedback -> {
                binding.overlayInfoIcon.setImageResource(DrawableIds.iconFeedback)
            }
            // Only Error changes the background color. Switching back to another type leaves that
            // color in place.
            OverlayType.Error -> {
                binding.overlayInfoIcon.setImageResource(DrawableIds.iconError)
                binding.overlayInfoBackground.setBackground(createColorDrawable(ColorIds.colorOverlayError))
            }
        }
    }

    /**
     * With null attrs nothing is set, and the inflated layout keeps its defaults.
     */
    private fun setAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, StyleableIds.OverlayInfoAttrs)
            binding.overlayInfoIcon.setImageDrawable(
                attributes.getDrawable(
                    StyleableIds.iconIndex
                )
            )
            binding.overlayInfoTitle.setText(attributes.getString(StyleableIds.titleIndex))
            binding.overlayInfoMessage.setText(attributes.getString(StyleableIds.messageIndex))
            binding.overlayInfoPrimaryButton.setText(
                attributes.getString(StyleableIds.primaryButtonTextIndex) ?: ""
            )

            binding.overlayInfoLinkButton.setText(
                attributes.getString(StyleableIds.linkButtonTextIndex) ?: ""
            )

            // A missing attribute gives 0 (NoButtons) and an unknown value also falls back to
            // NoButtons; for example, 3 gives both buttons.
            val buttonsConfigurationId =
                attributes.getInt(StyleableIds.buttonsIndex, 0)
            // This goes through the property setter, so button visibility is updated right away.
            buttonsConfigurations = buttonsConfigurationId.toOverlayButtons()

            val overlayTypeId =
                attributes.getInt(StyleableIds.typeIndex, 0)

            // Going through the setter replaces the icon from the drawable attribute, because
            // every type branch sets an image resource.
            type = overlayTypeId.toOverlayType()

            attributes.recycle()
        }
    }

    fun setLinkButton(id: Int, linkAction: () -> Unit) {
        setLinkButton(viewString(id), linkAction)
    }

    /**
     * The button is shown without changing buttonsConfigurations.
     */
    fun setLinkButton(linkText: String, linkAction: () -> Unit) {
        binding.overlayInfoLinkButton.setText(linkText)
        binding.overlayInfoLinkButton.show()
        setLinkButtonListener(linkAction)
    }

    fun setPrimaryButton(id: Int, primaryAction: () -> Unit) {
        setPrimaryButton(viewString(id), primaryAction)
    }

    fun setPrimaryButton(primaryText: String, primaryAction: () -> Unit) {
        binding.overlayInfoPrimaryButton.setText(primaryText)
        binding.overlayInfoPrimaryButton.show()
        setPrimaryButtonListener(primaryAction)
    }

    /**
     * Takes a resource id and applies it to the inner background view, not to this FrameLayout.
     */
    fun setBackground(overlayBackground: Int) {
        binding.overlayInfoBackground.setBackgroundResource(overlayBackground)
    }

    fun setIcon(icon: Int) {
        binding.overlayInfoIcon.setImageResource(icon)
    }

    /**
     * Replaces any earlier click listener on the button.
     */
    fun setLinkButtonListener(linkAction: () -> Unit) {
        binding.overlayInfoLinkButton.setOnClickListener { linkAction.invoke() }
    }

    fun setPrimaryButtonListener(primaryAction: () -> Unit) {
        binding.overlayInfoPrimaryButton.setOnClickListener { primaryAction.invoke() }
    }

    /**
     * Changes only the text; visibility and the listener stay as they were.
     */
    fun setPrimaryButtonText(primaryButtonText: Int) {
        binding.overlayInfoPrimaryButton.setText(viewString(primaryButtonText))
    }
}
