/*
 * Pairs an optional vibration and sound with a delegate built from both and the application
 * context, and forwards start, prepare and release to it. Equality and hash use only the vibration
 * and sound, never the delegate.
 */
package feedback6

import app.bridge.AppContext
import feedbackimpl.FeedbackDelegate
import feedbackimpl.FeedbackDelegateFactory

class Feedback(private val vibration: Vibration? = null, private val sound: Sound? = null) {

    private val delegate: FeedbackDelegate = FeedbackDelegateFactory.instance.create(vibration, sound, AppContext.applicationContext)

    init {
        // Runs after delegate is assigned, because property initialisers and init blocks run in
        // declaration order, so every new instance is already prepared.
        prepare()
    }

    fun start() {
        delegate.start()
    }

    fun prepare() {
        delegate.prepare()
    }

    fun release() {
        delegate.release()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Feedback

        if (vibration != other.vibration) return false
        if (sound != other.sound) return false

        return true
    }

    override fun hashCode(): Int {
        var result = vibration?.hashCode() ?: 0
        result = 31 * result + (sound?.hashCode() ?: 0)
        return result
    }

    companion object
}
