/*
 * Returns the receiver unchanged; applied to a when, it makes the compiler require every branch.
 */
package app.locale2

val <T> T.exhaustive: T
    get() = this
