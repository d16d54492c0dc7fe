/*
 * Holds one process-wide debug flag, false until setDebug is called.
 */
package app.debug

object DebugMode {
    private var debug: Boolean = false

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun getDebug(): Boolean = debug
}
