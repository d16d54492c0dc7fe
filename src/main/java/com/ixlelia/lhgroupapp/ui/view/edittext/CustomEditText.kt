/*
 * Custom edit text that swaps its background and text color to show error, focused, empty and
 * default states. It reads XML attributes when it is built and picks one of two rendering paths.
 * The rounded path uses two prebuilt shape drawables and shows only error or normal. The state
 * path loads a drawable resource for each state. Focus changes, text edits and the public error
 * methods all update the state fields and then call refreshBackground, and the accessibility text
 * is built from the typed text and a label.
 */
package com.ixlelia.lhgroupapp.ui.view.edittext

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import ui.corners.CornerShapes
import ui.corners.CornerStyle
import app.resource.AnimIds
import app.resource.ColorIds
import app.resource.DrawableIds
import resource.StyleableIds
import com.google.android.material.shape.MaterialShapeDrawable
import app.booking.Hashes
import app.ui.ImeAwareEditText

/**
 *
 * Shows error states and accessibility hints.
 * Handles custom focus states
 * Handles custom error states
 */
class CustomEditText(context: Context, attrs: AttributeSet) : ImeAwareEditText(context, attrs) {

    // text input with the multi-line flag set
    private val multiLine = inputType == 131073

    /**
     * Multi-line and single-line fields each read their own boolean resource, so they can take
     * different rendering paths.
     */
    private val useRoundedStyle = if (multiLine) {
        resources.getBoolean(AnimIds.animA)
    } else {
        resources.getBoolean(AnimIds.animD)
    }

    /**
     * When this resource is false, the corner index in the XML is ignored and CornerStyle.NONE is
     * used.
     */
    private val roundedCornersEnabled = resources.getBoolean(AnimIds.animB)

    /**
     * Comes from the contentLabel XML attribute and is never null; it is read aloud after the
     * typed text.
     */
    private var contentLabel: String = ""

    private var error: Boolean = false
    private var active: Boolean = false
    private lateinit var roundedCorners: CornerStyle
    private var normalBackground: MaterialShapeDrawable? = null
    private var errorBackground: MaterialShapeDrawable? = null

    /**
     * Kotlin runs this block after the property initializers above it, so the flags and null
     * backgrounds are already set before readAttributes uses them.
     */
    init {
        readAttributes(attrs, 0)
    }

    private fun refreshBackground() {
        if (useRoundedStyle)
            applyRoundedBackground()
        else
            applyStateStyle()
    }

    /**
     * The checks run in order: error, then active (focused), then empty, then default. For
     * example, an unfocused field holding only spaces gets the empty background. The empty branch
     * does not set a text color, so it keeps whatever color was set last.
     */
    private fun applyStateStyle() {
        val empty = text.toString().trim().isEmpty() && !error
        when {
            error -> {
                setTextColor(ContextCompat.getColor(context, ColorIds.colorError))
                background = ContextCompat.getDrawable(
                    context,
                    DrawableIds.editTextErrorBackground
                )
            }
            active -> {
                background = ContextCompat.getDrawable(
                    context,
                    DrawableIds.editTextDefaultBackground
                )
                setTextColor(ContextCompat.getColor(context, ColorIds.colorActive))
            }
            empty -> {
                background = ContextCompat.getDrawable(
                    context,
                    DrawableIds.editTextEmptyBackground
                )
            }
            else -> {
                setTextColor(ContextCompat.getColor(context, ColorIds.colorDefault))
                background = ContextCompat.getDrawable(
                    context,
                    DrawableIds.editTextDefaultBackground
                )
            }
        }
    }

    /**
     * The focused and empty states make no difference here: any state other than error gets the
     * active text color and the normal drawable. If a drawable is null, only the text color
     * changes.
     */
    private fun applyRoundedBackground() {
        if (error) {
            setTextColor(ContextCompat.getColor(context, ColorIds.colorError))
            errorBackground?.let { ViewCompat.setBackground(this, it) }
        } else {
            setTextColor(ContextCompat.getColor(context, ColorIds.colorActive))
            normalBackground?.let { ViewCompat.setBackground(this, it) }
        }
    }

    /**
     * The corner index must be a valid CornerStyle ordinal, or values()[index] throws. Inside
     * apply, "this" is the TypedArray, so the view itself has to be named with
     * this@CustomEditText.
     */
    private fun readAttributes(attributeSet: AttributeSet, defStyleAttr: Int) {
        context.obtainStyledAttributes(
            attributeSet,
            StyleableIds.CustomEditTextAttrs,
            defStyleAttr,
            0
        ).apply {
            val roundedCornersIndex = getInt(StyleableIds.roundedCornersIndex, 0)
            contentLabel =
                getString(StyleableIds.contentLabelIndex) ?: ""
            // Both values are copied out before the recycle call, so nothing below reads from the
            // recycled array.
            recycle()
            roundedCorners = if (roundedCornersEnabled) {
                CornerStyle.values()[roundedCornersIndex]
            } else {
                CornerStyle.NONE
            }
            // The normal and error drawables are built once here with the same corner style; later
            // state changes only switch between them.
            normalBackground = CornerShapes.createBackground(this@CustomEditText, roundedCorners, false)
            errorBackground = CornerShapes.createBackground(this@CustomEditText, roundedCorners, true)
            refreshBackground()
        }
    }

    private fun setActive(state: Boolean) {
        active = state
        refreshBackground()
    }

    /**
     * Accessibility services see this view as a standard EditText.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return android.widget.EditText::class.java.name
    }

    fun clearError() {
        setError(false)
    }

    fun showError() {
        setError(true)
    }

    /**
     * Gaining focus clears any error before marking the field active, so a focused field never
     * shows the error style.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            setError(false)
            setActive(true)
        } else {
            setActive(false)
        }
    }

    /**
     * With text "abc" and label "Name", the description is "abc. Name.". If the joined string is
     * blank, the description is set to null instead of blank text.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        val hintText =
            if (text != null && text!!.isNotEmpty()) text.toString() + "." else Hashes.emptyString()
        val contentLabelText =
            if (contentLabel.length > 0) contentLabel + "." else Hashes.emptyString()
        val textDescription = hintText + " " + contentLabelText
        info.contentDescription = if (!textDescription.isBlank()) textDescription else null
    }

    /**
     * Any text edit clears the error, including a programmatic setText. For an error to stay
     * visible, showError has to be called after the text is set.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(text, start, before, count)
        setError(false)
    }

    fun setError(show: Boolean) {
        error = show
        refreshBackground()
    }
}
