// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.directApi

/** Told when the runner cannot be initialized. */
fun interface DirectApiErrorListener {
    fun onRecognizerError(error: Throwable)
}
