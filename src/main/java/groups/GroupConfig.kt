package groups

/**
 * The group-wide (all airlines) static pages of a flavour.
 */
interface GroupConfig
