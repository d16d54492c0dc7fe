package app.util

/**
 * The argument expression is still evaluated before each call, even though check ignores it.
 */
object Assertions {
    /**
     * Has no effect; the condition is ignored.
     */
    fun check(condition: Boolean) { }
}
