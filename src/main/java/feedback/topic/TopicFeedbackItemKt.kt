/*
 * Renders a themed feedback block with a title and a row of selectable items, and forwards each
 * pick as an ItemSelected event through pushEvent. Nothing is composed when showItem is false or
 * when the theme defines no feedback style. imageResId is handed to the row as the current
 * selection.
 */
package feedback.topic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import dimens.SpacerDefault
import dimens.defaultHorizontalPadding
import dimens.defaultVerticalPadding
import events.FeedbackEvents
import events.PushFeedbackEvent
import resources.R
import helpcenter2.HelpCenterTheme
import z0.w_2

/**
 * shows the feedback item
 *
 * @param showItem indicates whether the item should be displayed
 * @param pushEvent callback for push events created from this composable
 */
@Composable
fun topicFeedbackItem(
    showItem: Boolean,
    imageResId: Int?,
    pushEvent: (PushFeedbackEvent) -> Unit
) {
    if (!showItem) return
    // A null feedback style removes the whole item rather than rendering it without theme colors.
    val feedbackTheme = HelpCenterTheme.styles.feedback ?: return
    // The context is captured here because the semantics lambda below is not composable and cannot
    // call stringResource, so the description string is resolved through the context instead.
    val context = LocalContext.current

    // The index is whatever the row reports, and it is passed on unchanged.
    fun doEmitItem(itemIndex: Int) {
        pushEvent.invoke(FeedbackEvents.ItemSelected(itemIndex))
    }

    Column(
        modifier = Modifier
            .background(
                color = feedbackTheme.backgroundColor,
            )
            .padding(
                vertical = defaultVerticalPadding(),
                horizontal = defaultHorizontalPadding()
            )
    ) {
        Text(
            text = stringResource(R.string.feedback_item_title),
            style = feedbackTheme.textStyle,
            modifier = Modifier.fillMaxWidth()
        )
        SpacerDefault()
        FeedbackItemRow(
            selectedItem = imageResId,
            // merged semantics describing the whole row with its item count
            modifier = Modifier.semantics(mergeDescendants = true) {
                w_2.I0(this, true)
                w_2.h0(this, context.getString(R.string.feedback_item_content_description, FEEDBACK_ITEM_IDS.size))
            },
            onItemSelected = { doEmitItem(it) }
        )
    }
}
