/*
 * States of picking a feedback image: idle, loading, selected with its URI, or failed.
 */
package app.feedback5

import android.net.Uri

sealed class FeedbackImageState {
    object Idle : FeedbackImageState()
    object Loading : FeedbackImageState()
    class ImageSelected(val uri: Uri) : FeedbackImageState()
    object Failed : FeedbackImageState()
}
