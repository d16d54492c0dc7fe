/*
 * Holds four composable slots for the feedback and request views and their success banners, each
 * defaulting to an empty composable.
 */
package feedback.ui

import androidx.compose.runtime.Composable

internal data class FeedbackComponent(
    val topicFeedbackView: @Composable () -> Unit = {},
    val topicFeedbackSuccessBanner: @Composable () -> Unit = {},
    val topicRequestView: @Composable () -> Unit = {},
    val topicRequestSuccessBanner: @Composable () -> Unit = {}
)
