/*
 * A single-method callback, usable as a lambda, that receives a NavigationAction.
 */
package app.navigation2

fun interface NavigationActionListener {
    fun handle(type: NavigationAction)
}
