// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers

/** A recognizer and its result, which the runner fills while recognizing. */
abstract class Recognizer<T : Recognizer.Result> protected constructor(val result: T) {

    /** A recognizer's result; it stays Empty until something is recognized. */
    open class Result {
        enum class State { Empty, Uncertain, Valid, StageValid }

        var resultState: State = State.Empty
            protected set
    }
}
