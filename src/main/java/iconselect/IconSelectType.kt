package iconselect

/**
 * Holds types of [IconSelect]
 */
enum class IconSelectType {
    /**
     * Default type of [IconSelect]
     */
    DEFAULT,

    /**
     * Selected type of [IconSelect]
     */
    SELECTED,

    /**
     * Error type of [IconSelect]
     */
    ERROR
}
