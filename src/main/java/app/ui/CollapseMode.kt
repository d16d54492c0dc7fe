package app.ui

/**
 * @param type numeric value of the mode.
 */
enum class CollapseMode(private val type: Int) {
    /**
     * The type values are fixed per constant, so reordering the constants keeps 0 and 1.
     */
    ON_COLLAPSED(0),

    ALWAYS(1);
}
