package feedbackimpl

import android.content.Context
import feedback6.Sound
import feedback6.Vibration

/** Creates the delegate that plays a Feedback. */
class FeedbackDelegateFactory {
    fun create(vibration: Vibration?, sound: Sound?, context: Context): FeedbackDelegate =
        FeedbackDelegate(vibration, sound, context)

    companion object {
        val instance = FeedbackDelegateFactory()
    }
}
