package module

/**
 * Gives the id of a module.
 */
interface IdProvider {
    fun getId(): String
}
