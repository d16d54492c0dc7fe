package app.membership

/**
 * Both links default to empty strings; subclasses override the ones they provide.
 */
abstract class HelpLinks {
    open val primaryLink: String = ""
    open val secondaryLink: String = ""
}
