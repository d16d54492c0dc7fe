// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package classifier

/** A recognizer that reports document support to a ClassifierCallback. */
interface ClassifierCallbackSetter {
    fun setClassifierCallback(callback: ClassifierCallback)
}
