package app.redirectinput

/**
 * The parameters of a message (its push data) that tell where it leads.
 */
interface RedirectInput {
    fun params(): Map<String, String>
}
