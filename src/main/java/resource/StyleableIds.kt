/*
 * Gathers generated R.styleable arrays and attribute indexes under the names the custom views use.
 * Each index is a position in the TypedArray obtained with its own array, so it only means
 * something paired with that array.
 */
package resource

import com.ixlelia.lhgroupapp.R

/**
 * The styleable attribute arrays of the app's custom views and the indexes of their attributes in
 * them (res/values/booksearch_attrs.xml).
 */
object StyleableIds {
    /**
     * Every SegmentedGroup index from strokeWidth to checkedTypeface is read from the TypedArray
     * of this array.
     */
    val segmentedGroupAttrs: IntArray = R.styleable.SegmentedGroup
    val strokeWidth: Int = R.styleable.SegmentedGroup_segmentedStrokeWidth
    val checkedColor: Int = R.styleable.SegmentedGroup_segmentedCheckedColor
    val checkedStrokeColor: Int = R.styleable.SegmentedGroup_segmentedCheckedStrokeColor
    val uncheckedStrokeColor: Int = R.styleable.SegmentedGroup_segmentedUncheckedStrokeColor
    val checkedTextColor: Int = R.styleable.SegmentedGroup_segmentedCheckedTextColor
    val uncheckedTextColor: Int = R.styleable.SegmentedGroup_segmentedUncheckedTextColor
    val uncheckedColor: Int = R.styleable.SegmentedGroup_segmentedUncheckedColor
    val cornerRadius: Int = R.styleable.SegmentedGroup_segmentedCornerRadius
    val checkedTypeface: Int = R.styleable.SegmentedGroup_segmentedCheckedTypeface

    /**
     * The single and range pickers have separate arrays; singlePickerTitle and rangePickerTitle
     * each belong only to their own.
     */
    val dateSinglePickerAttrs: IntArray = R.styleable.DateSinglePickerEditText
    val singlePickerTitle: Int = R.styleable.DateSinglePickerEditText_pickerTitleSingle
    val dateRangePickerAttrs: IntArray = R.styleable.DateRangePickerEditText
    val rangePickerTitle: Int = R.styleable.DateRangePickerEditText_pickerTitleRange

    /** The margins stand at the same index in both date picker arrays. */
    val startDateMargin: Int = R.styleable.DateSinglePickerEditText_pickerStartDateMargin
    /**
     * Taken from the single-picker constants, like startDateMargin; a range picker that uses it
     * relies on the shared index.
     */
    val endDateMargin: Int = R.styleable.DateSinglePickerEditText_pickerEndDateMargin

    /**
     * The capitalised properties name arrays; the Index properties after each are positions within
     * that array.
     */
    val CustomEditTextAttrs: IntArray = R.styleable.CustomEditText
    val contentLabelIndex: Int = R.styleable.CustomEditText_customEditTextContentLabel
    val roundedCornersIndex: Int = R.styleable.CustomEditText_customEditTextRoundedCorners

    /**
     * The seven indexes below, iconIndex to typeIndex, all belong to this array.
     */
    val OverlayInfoAttrs: IntArray = R.styleable.OverlayInfoLayout
    val iconIndex: Int = R.styleable.OverlayInfoLayout_overlayIcon
    val titleIndex: Int = R.styleable.OverlayInfoLayout_overlayTitle
    val messageIndex: Int = R.styleable.OverlayInfoLayout_overlayMessage
    val primaryButtonTextIndex: Int = R.styleable.OverlayInfoLayout_overlayPrimaryButtonText
    val linkButtonTextIndex: Int = R.styleable.OverlayInfoLayout_overlayLinkButtonText
    val buttonsIndex: Int = R.styleable.OverlayInfoLayout_overlayButtons
    val typeIndex: Int = R.styleable.OverlayInfoLayout_overlayType
}
