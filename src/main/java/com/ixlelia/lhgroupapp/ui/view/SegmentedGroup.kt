/*
 * Draws the radio buttons inside a RadioGroup as one joined segmented bar. The constructor reads
 * colours, stroke, corner radius and fonts. onFinishInflate then gives each child a two-layer
 * TransitionDrawable (inactive, active), with corners chosen by the child's position, and overlaps
 * neighbours by the stroke width. Check changes pass through an internal RadioGroup listener that
 * flips the new and previous drawables, forwards the event to the stored listener and moves the
 * checked font.
 */
package com.ixlelia.lhgroupapp.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import app.resource.ColorIds
import app.resource.DimenIds
import app.resource.DrawableIds
import app.resource.IntegerIds
import resource.StyleableIds
import app.resources2.viewColor
import app.resources2.viewDimensionPixelSize
import app.resources2.viewDrawable
import java.util.HashMap

class SegmentedGroup : RadioGroup {

    private var listener: OnCheckedChangeListener? = null
    /**
     * Each button's transition background, keyed by view id; it is created in initChildren, so it
     * exists only after onFinishInflate.
     */
    private lateinit var drawableMap: HashMap<Int, TransitionDrawable>
    /**
     * Id of the button whose drawable currently shows the active layer: 0 until one is recorded,
     * and -1 after the group reports clearCheck.
     */
    private var checkedId: Int = 0
        private set

    private var cornerRadii: FloatArray? = null

    private var checkedColor: Int = 0
    private var checkedStrokeColor: Int = 0
    private var uncheckedStrokeColor: Int = 0
    private var uncheckedColor: Int = 0

    private var checkedTypeface: Typeface? = null
    private var uncheckedTypeface: Typeface? = null

    private var strokeWidth = viewDimensionPixelSize(DimenIds.segmentStrokeWidth)
    private var buttonOverlap = strokeWidth

    private var checkedTextColor = -1
    private var uncheckedTextColor = 0
    /**
     * Both start at -1 so the first updateCorners call always recomputes.
     */
    private var lastChildCount = -1
    private var lastChildIndex = -1

    /**
     * A tenth of a dp in pixels, used for corners that should look square.
     */
    private val smallRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1f, resources.displayMetrics)

    /**
     * Each array holds x and y radii for top-left, top-right, bottom-right and bottom-left, the
     * GradientDrawable order; setCornerRadius replaces all six whenever attributes are read.
     */
    private var startCornerRadii = floatArrayOf(0f, 0f, smallRadius, smallRadius, smallRadius, smallRadius, 0f, 0f)
    private var endCornerRadii = floatArrayOf(smallRadius, smallRadius, 0f, 0f, 0f, 0f, smallRadius, smallRadius)
    private var allCornerRadii = floatArrayOf(smallRadius, smallRadius, smallRadius, smallRadius, smallRadius, smallRadius, smallRadius, smallRadius)
    private var singleCornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private var topCornerRadii = floatArrayOf(0f, 0f, 0f, 0f, smallRadius, smallRadius, smallRadius, smallRadius)
    private var bottomCornerRadii = floatArrayOf(smallRadius, smallRadius, smallRadius, smallRadius, 0f, 0f, 0f, 0f)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    private fun getCornerRadii(view: View): FloatArray? {
        val childCount = childCount
        val index = indexOfChild(view)
        updateCorners(childCount, index)
        return cornerRadii
    }

    private fun updateCorners(newChildren: Int, newChild: Int) {
        if (lastChildCount == newChildren && lastChildIndex == newChild) {
            return
        }
        lastChildCount = newChildren
        lastChildIndex = newChild
        // A lone child is rounded all round, the first gets start or top corners, the last gets
        // end or bottom corners, and middle ones stay square. Example: three horizontal buttons
        // give index 0 startCornerRadii, index 1 allCornerRadii and index 2 endCornerRadii.
        cornerRadii = when {
            newChildren == 1 -> singleCornerRadii
            newChild == 0 -> if (orientation == VERTICAL) topCornerRadii else startCornerRadii
            newChild == newChildren - 1 -> if (orientation == VERTICAL) bottomCornerRadii else endCornerRadii
            else -> allCornerRadii
        }

    }

    private fun initChildren() {
        drawableMap = HashMap()
        val childCount = super.getChildCount()
        for (i in 0 until childCount) {
            val view = super.getChildAt(i)
            styleButton(view)
            // Every child but the last gets a negative right or bottom margin of buttonOverlap, so
            // its border lies on the next button's border; a 2 px stroke gives a 2 px overlap.
            if (i < childCount - 1) {
                val layoutParams = view.layoutParams as RadioGroup.LayoutParams
                // Only width, height and weight are copied, so any other margins or gravity set on
                // the child are dropped.
                val layoutParams2 = RadioGroup.LayoutParams(layoutParams.width, layoutParams.height, layoutParams.weight)
                if (super.getOrientation() == HORIZONTAL) {
                    layoutParams2.setMargins(0, 0, -buttonOverlap, 0)
                } else {
                    layoutParams2.setMargins(0, 0, 0, -buttonOverlap)
                }
                view.layoutParams = layoutParams2
            }
        }
        // Registered through super so the override below, which only stores the caller's listener,
        // cannot replace it.
        super.setOnCheckedChangeListener { group, checkedId -> handleCheckedChange(group, checkedId) }
    }

    private fun styleButton(view: View) {
        // Layer 0 is the inactive look and layer 1 the active one; a fresh TransitionDrawable
        // shows layer 0.
        val transitionDrawables = arrayOfNulls<Drawable>(2)
        val tabActive = DrawableIds.tabActive
        val tabInactive = DrawableIds.tabInactive

        val colorStates = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked), // unchecked
               intArrayOf(android.R.attr.state_checked)  // checked
            ),
            intArrayOf(uncheckedTextColor, checkedTextColor)
        )
        (view as Button).setTextColor(colorStates)

        // mutate() gives this button its own drawable state, so setting colours here does not
        // change the same resource used by other buttons.
        val activeDrawableCombinedState = viewDrawable(tabActive).mutate()
        val inactiveDrawableCombinedState = viewDrawable(tabInactive).mutate()

        val activeDrawable = (activeDrawableCombinedState as GradientDrawable)
        activeDrawable.setColor(checkedColor)
        activeDrawable.setStroke(strokeWidth, checkedStrokeColor)
        transitionDrawables[0] = inactiveDrawableCombinedState
        transitionDrawables[1] = activeDrawableCombinedState

        val inactiveDrawable = (inactiveDrawableCombinedState as GradientDrawable)
        inactiveDrawable.setStroke(strokeWidth, uncheckedStrokeColor)
        inactiveDrawable.setColor(uncheckedColor)

        activeDrawable.cornerRadii = this.getCornerRadii(view)
        inactiveDrawable.cornerRadii = this.getCornerRadii(view)

        val transitionDrawable = TransitionDrawable(transitionDrawables)
        // A child checked in XML starts on the active layer and is recorded as checkedId, so the
        // first change flips it back.
        if ((view as RadioButton).isChecked) {
            transitionDrawable.reverseTransition(0)
            checkedId = view.id
        }

        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(StateSet.WILD_CARD, transitionDrawable)

        // Keyed by id: children need distinct ids, or a later button's entry replaces an earlier
        // one.
        drawableMap[view.getId()] = transitionDrawable
        view.background = stateListDrawable
    }

    private fun updateTypefaces(checkedButtonId: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val button = getChildAt(i) as RadioButton
            button.typeface = uncheckedTypeface
        }

        // No button is checked after clearCheck(), so there may be nothing to highlight
        val button: RadioButton? = findViewById(checkedButtonId)
        button?.typeface = checkedTypeface
    }

    /**
     * reverseTransition(0) flips a drawable to its other layer at once. Example: moving from A to
     * B flips B on, flips A off, tells the listener B, then stores B. After clearCheck the id -1
     * has no entry, so only A is flipped back.
     */
    private fun handleCheckedChange(group: RadioGroup, checkedId: Int) {
        val transitionDrawable = drawableMap[checkedId]
        transitionDrawable?.reverseTransition(0)

        if (this.checkedId != 0) {
            val previousSelectedView = drawableMap[this.checkedId]
            previousSelectedView?.reverseTransition(0)
        }

        listener?.onCheckedChanged(group, checkedId)
        this.checkedId = checkedId
        updateTypefaces(checkedId)
    }

    private fun setCornerRadius(radius: Float) {
        val small = smallRadius

        // Outer corners get the given radius and inner ones smallRadius. Example: radius 8 gives
        // startCornerRadii [8, 8, s, s, s, s, 8, 8], which rounds the top-left and bottom-left
        // corners.
        startCornerRadii = floatArrayOf(radius, radius, small, small, small, small, radius, radius)
        endCornerRadii = floatArrayOf(small, small, radius, radius, radius, radius, small, small)
        allCornerRadii = floatArrayOf(small, small, small, small, small, small, small, small)
        singleCornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        topCornerRadii = floatArrayOf(radius, radius, radius, radius, small, small, small, small)
        bottomCornerRadii = floatArrayOf(small, small, small, small, radius, radius, radius, radius)
    }

    /**
     * Swaps out only the stored caller listener, so check() still runs handleCheckedChange and
     * updates drawables and fonts while the caller is not told; does nothing if the button is
     * already checked.
     */
    fun checkSilently(buttonId: Int) {
        if (checkedRadioButtonId != buttonId) {
            val listener = listener
            setOnCheckedChangeListener(null)
            check(buttonId)
            setOnCheckedChangeListener(listener)
        }
    }

    /**
     * Called from the constructor, before any child is styled; with null attrs the values from the
     * field initialisers remain.
     */
    fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val attrArray = context.theme.obtainStyledAttributes(attrs, StyleableIds.segmentedGroupAttrs, 0, 0)
            try {
                strokeWidth = attrArray.getDimensionPixelSize(StyleableIds.strokeWidth, viewDimensionPixelSize(DimenIds.segmentStrokeWidth))
                buttonOverlap = strokeWidth
                checkedColor = attrArray.getColor(StyleableIds.checkedColor, viewColor(ColorIds.segmentFill))
                checkedStrokeColor = attrArray.getColor(
                    StyleableIds.checkedStrokeColor,
                    viewColor(ColorIds.segmentAccent)
                )
                uncheckedStrokeColor = attrArray.getColor(
                    StyleableIds.uncheckedStrokeColor,
                    viewColor(ColorIds.segmentAccent)
                )
                checkedTextColor = attrArray.getColor(StyleableIds.checkedTextColor, viewColor(ColorIds.segmentAccent))
                uncheckedTextColor = attrArray.getColor(StyleableIds.uncheckedTextColor, viewColor(ColorIds.segmentUncheckedText))
                uncheckedColor = attrArray.getColor(StyleableIds.uncheckedColor, viewColor(ColorIds.segmentFill))

                val cornerDimens = attrArray.getDimension(StyleableIds.cornerRadius, 0f)
                setCornerRadius(cornerDimens)

                val checkedTypefaceId = attrArray.getResourceId(StyleableIds.checkedTypeface, IntegerIds.checkedFont)
                checkedTypeface = ResourcesCompat.getFont(context, checkedTypefaceId)
                // The checked font comes from an attribute with a default resource; the unchecked
                // font always uses the fixed resource.
                uncheckedTypeface = ResourcesCompat.getFont(context, IntegerIds.uncheckedFont)
            } finally {
                attrArray.recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initChildren()
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        drawableMap.remove(child.id)
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        // super is not called, so the internal listener from initChildren stays registered and
        // forwards each change to this one.
        this.listener = listener
    }
}
