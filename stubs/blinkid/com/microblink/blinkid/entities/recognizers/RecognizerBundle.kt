// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers

/** The recognizers a runner works with. */
class RecognizerBundle(vararg recognizers: Recognizer<*>) {
    val recognizers: List<Recognizer<*>> = recognizers.toList()
}
