package helpcenter2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.ixlelia.lhgroupapp.customerService.CustomerServiceEvent
import dimens.getMarginXSmall
import errors.ErrorInfo
import focus.visibleFocusBorder
import information.DefaultErrorHolder
import app.ui.information.HolderType
import loading.FullScreenLoadingAnimation
import app.resource.DrawableIds
import app.resources3.ResourceIds
import ui.teaser.CtiTeaser
import testtag.testTagId
import app.customerservice.state.HelpCenterViewIds

/**
 * Banner that leads to the app feedback.
 *
 * @param onPushEvent Callback used when a click is registered.
 */
@Composable
fun HelpCenterAppFeedbackBanner(
    onPushEvent: (CustomerServiceEvent) -> Unit,
) {
    // The bottom padding is applied before the focus border, so the margin stays outside the
    // border. The semantics give accessibility services a button role without merging the teaser's
    // child nodes.
    CtiTeaser(
        title = stringResource(ResourceIds.app_feedback_banner_bold),
        icon = DrawableIds.ic_feedback,
        onClick = { onPushEvent(CustomerServiceEvent.OnAppFeedbackClick) },
        modifier = Modifier
            .padding(bottom = getMarginXSmall())
            .visibleFocusBorder()
            .semantics(mergeDescendants = false) { role = Role.Button }
            .testTagId(HelpCenterViewIds.appFeedbackBanner),
    )
}

/**
 * Full-screen error of the Help Center.
 *
 * @param model Information holder with all the necessary data to render the full-screen error.
 * @param onPushEvent Callback used when a click is registered.
 */
@Composable
fun HelpCenterError(
    model: ErrorInfo,
    onPushEvent: (CustomerServiceEvent) -> Unit,
) {
    // A missing action becomes a null callback rather than a no-op lambda. A present action is
    // forwarded unchanged as the event.
    DefaultErrorHolder(
        modifier = Modifier.testTagId(HelpCenterViewIds.error),
        title = model.titleRes,
        image = model.imageRes,
        description = model.descriptionRes,
        onPrimaryActionClicked = model.primaryAction?.let {
            { onPushEvent(it) }
        },
        onSecondaryActionClicked = model.secondaryAction?.let {
            { onPushEvent(it) }
        },
        holderType = HolderType.FULL_SCREEN,
    )
}

/**
 * Full-screen loading animation of the Help Center.
 *
 * @param modifier Optional [Modifier] to apply when drawing the screen.
 */
@Composable
fun HelpCenterLoading(
    modifier: Modifier = Modifier,
) {
    // The test tag is added to the caller's modifier, so the caller's modifiers still apply.
    FullScreenLoadingAnimation(
        modifier = modifier.testTagId(HelpCenterViewIds.loading),
        content = stringResource(ResourceIds.help_center_loading_animation_content),
    )
}
