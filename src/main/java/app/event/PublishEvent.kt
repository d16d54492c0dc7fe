package app.event

/**
 * Helper class for event response
 * When we show a SnackBart message or dialog via a LiveData object, we do not want the SnackBar/dialog to re-appear
 * when the app rotates because the LiveData object value is automatically re-dispatched to the new instance of the UI
 *
 * Every time we set/post the value on the LiveData object, we wrap it in this class so we can check if that event was already handled.
 * The SnackBar/Dialog implementation check if the event was already handled or not.
 *
 * Define the message data you want to show on SnackBar/Dialog
 * e.g. let's say SnackBar message response
 * val snackBarMessage: PublishEvent<String> = MutableLiveData()
 *```
 *
 * When setting the value, wrapped it with the PublishEvent class
 * snackBarMessage.value = PublishEvent(message)
 *```
 *
 * When a SnackBar is expecting to receive a data:
 *
 * snackBarMessage.observe(this, Observer {
 *      it.getContentIfNotHandled()?.let {
 *          snackbar(binding.root, it)
 *      }
 * })
 *
 */
class PublishEvent<T>(private val content: T) {

    /**
     * Only consume() sets this, and nothing resets it. After the first consume,
     * getContentIfNotHandled returns null on every call.
     */
    private var handled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            consume()
        }
    }

    /**
     * Returns true if the content was already consumed it, otherwise, false
     */
    fun isHandled(): Boolean {
        return handled
    }

    /**
     * Returns the content, even if it's already consumed it, so app doesn't lose data
     */
    fun consume(): T {
        // A direct call still marks the event handled, so getContentIfNotHandled returns null
        // afterwards.
        handled = true
        return content
    }

    /**
     * Returns the content, even if it's already consumed.
     */
    fun peekContent(): T = content

    /**
     * Equality ignores handled: a consumed event and a fresh one with equal content compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublishEvent<*>) return false
        if (content != other.content) return false
        return true
    }

    /**
     * Null content hashes to 0, matching equals on content only.
     */
    override fun hashCode(): Int = content?.hashCode() ?: 0

    override fun toString(): String = "PublishEvent(content=$content)"
}
