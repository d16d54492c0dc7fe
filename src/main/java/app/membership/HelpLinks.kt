package app.membership

/**
 * Both links default to empty strings; subclasses override the ones they provide.
 */
abstract class HelpLinks {
    open val primaryLink: String = ""
    open val secondaryLink: String = ""

    /** The loyalty programme's pages for members and for sign-up (more menu); empty unless overridden. */
    open fun membershipLink(): String = ""
    open fun signUp(): String = ""
}
