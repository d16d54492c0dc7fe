/*
 * Receives state-change notices and supplies a nullable elapsed time in milliseconds.
 */
package app.state

interface StateListener {
    fun onStateChanged()

    fun getElapsedMillis(): Long?
}
