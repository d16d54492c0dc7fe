/*
 * Declares a no-argument yes/no check that callers run with call syntax, as condition().
 */
package booking.flow

fun interface BooleanCondition {
    operator fun invoke(): Boolean
}
