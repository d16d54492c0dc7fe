/*
 * Selected or unselected state of a segment, mapped to the theme's active or inactive style.
 */
package segmentedcontrol

enum class SegmentState {
    ACTIVE, INACTIVE;
}
