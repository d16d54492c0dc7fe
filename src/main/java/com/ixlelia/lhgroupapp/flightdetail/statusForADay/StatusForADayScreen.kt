/*
 * Renders a screen that shows the member's status for a day and the benefits that come with it,
 * using only what the given State holds. StatusForADayScreenOverview is the entry point: it wraps
 * the content in a toolbar and picks a loading animation, a full-screen error holder or the
 * content from the State flags. The content is a scrollable column with a header image, a status
 * badge, a title and one row per benefit. Help, close, retry and error-back actions are not
 * handled here; each is pushed as a StatusForADayEvent through the onPushEvent callback.
 */
package com.ixlelia.lhgroupapp.flightdetail.statusForADay

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import badge.EntriesStatusBadge
import benefits.MembershipBenefit
import benefits.State
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarCloseButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import images.DrawableImage
import information.DefaultErrorHolder
import app.ui.information.HolderType
import lottie.FullScreenLoadingAnimation
import app.resource.DimenIds
import app.resource.DrawableIds
import lantador.LantaDor
import spacing.SpacerDefault
import spacing.SpacerLarge
import spacing.SpacerSmall
import spacing.defaultMargin
import strings.StringIds
import typography.BodyStyle
import typography.HeadlineStyle
import typography.StyledText

@Composable
private fun StatusForADayScreen(state: State) {
    // Merging descendants lets accessibility services read the whole scrolled content as one node
    // rather than each child on its own.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .semantics(mergeDescendants = true) {},
    ) {

        LantaDor(Modifier, state.lantaDor)

        // Header image depends on the membership status
        DrawableImage(
            Modifier.height(dimensionResource(DimenIds.statusForADayHeaderHeight)).fillMaxWidth(),
            if (state.membershipStatus == MembershipStatus.SEN) {
                // Only MembershipStatus.SEN gets this header; every other status falls to the
                // default header below.
                DrawableIds.statusForADaySenHeader
            } else {
                DrawableIds.statusForADayHeader
            }
        )

        // Read once per composition and applied as padding on all sides of the inner column, not
        // to the header above it.
        val margin = defaultMargin()
        Column(
            modifier = Modifier.padding(margin),
        ) {

            EntriesStatusBadge(state.membershipStatus)

            SpacerSmall()

            StyledText(
                stringResource(StringIds.statusForADayBenefitsTitle),
                HeadlineStyle.Medium.Regular
            )

            SpacerLarge()

            // Rows sit in a plain Column, not a lazy list, so every benefit composes at once; an
            // empty list leaves only the badge and title.
            state.benefitItems.forEach {
                BenefitItemRow(it)
            }
        }
    }
}

@Composable
fun BenefitItemRow(benefitItem: MembershipBenefit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null description marks the icon as decorative, so the title text next to it carries
        // the meaning.
        Image(
            painter = painterResource(benefitItem.icon),
            contentDescription = null,
        )
        SpacerDefault()
        StyledText(stringResource(benefitItem.title), BodyStyle)
    }
}

@Composable
internal fun StatusForADayScreenOverview(state: State, onPushEvent: (StatusForADayEvent) -> Unit) {
    GroupAppToolbar(
        title = stringResource(StringIds.statusForADayTitle),
        isCollapsible = false,
        showShadow = true,
        feedbackButton = {
            ToolbarFeedbackButton {
                onPushEvent(StatusForADayEvent.OnHelpAndFeedbackClicked)
            }
        },
        backButton = {
            ToolbarCloseButton {
                onPushEvent(StatusForADayEvent.OnBackClicked)
            }
        }
    ) {
        // Loading is checked first, so when loading and error are both true the animation shows
        // and the error holder is hidden.
        when {
            state.loading -> FullScreenLoadingAnimation()
            // Both error buttons push events: the primary one asks for a retry, and the secondary
            // one sends the same back event as the toolbar close button.
            state.error -> DefaultErrorHolder(
                StringIds.errorMessage,
                primaryButtonAction = { onPushEvent(StatusForADayEvent.OnRetryClicked) },
                secondaryButtonAction = { onPushEvent(StatusForADayEvent.OnBackClicked) },
                type = HolderType.FULL_SCREEN
            )
            else -> StatusForADayScreen(state)
        }
    }
}
