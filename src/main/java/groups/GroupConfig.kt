package groups

/**
 * The group-wide (all airlines) static pages of a flavour.
 */
interface GroupConfig {
    /**
     * The address of the group page a web view request opens.
     */
    val destination: String
}
