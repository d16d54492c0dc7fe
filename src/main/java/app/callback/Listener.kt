/*
 * Declares start, stop, resume and pause callbacks with no default implementations.
 */
package app.callback

interface Listener {
    fun onStart()
    fun onStop()
    fun onResume()
    fun onPause()
}
