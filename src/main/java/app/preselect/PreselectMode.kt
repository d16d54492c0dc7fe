package app.preselect

/**
 * PreselectMode describes the type of preselect or preorder
 */
enum class PreselectMode {
    /**
     * Declaration order sets each ordinal: PREORDER is 0, PRESELECT is 1.
     */
    PREORDER, PRESELECT
}
