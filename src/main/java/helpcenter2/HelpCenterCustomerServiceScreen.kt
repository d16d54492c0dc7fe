/*
 * Renders the help centre from one immutable state snapshot and sends every user action back as a
 * CustomerServiceEvent through onEvent, never changing state itself. HelpCenterScreen picks the
 * page body, and HelpCenterItem turns each entry of the current path into a row, recursing into
 * sub-topics. The feedback views come from the injected FeedbackComponent. The three dialogs are
 * always composed; their state flags alone decide whether they show.
 */
package helpcenter2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.customerservice.state.LoadingType
import app.customerservice.state.State as HelpCenterState
import app.resources3.ResourceIds
import app.support.ContactOption
import com.ixlelia.lhgroupapp.customerService.CustomerServiceEvent
import com.ixlelia.lhgroupapp.customerService.models.TaggedMenuItem
import errors.ErrorInfo
import feedback.ui.FeedbackComponent
import menu2.MenuItem2
import ui.lottie.FullScreenLoadingAnimation

/**
 * The help centre page of [state]: its title (the current topic, the help centre at the root),
 * the region banner, then a loading animation, the error, or the list of topics or contact
 * options of the current path, with the topic request on the "other question" topic, the topic
 * feedback below a chosen topic and the entry to the app feedback at the root; the phone-number
 * confirmation of a smart-IVR call, the dial-number and chat-language dialogs over it.
 */
@Composable
internal fun HelpCenterScreen(
    state: State<HelpCenterState>,
    onEvent: (CustomerServiceEvent) -> Unit,
    feedbackComponent: FeedbackComponent,
) {
    // Read once, so the whole page is built from the same snapshot.
    val page = state.value
    Column(modifier = Modifier.fillMaxSize()) {
        // An empty path, or a last entry with a blank title, falls back to the generic need-help
        // text.
        Text(
            text = page.path.lastOrNull()?.title?.takeIf { it.isNotBlank() }
                ?: stringResource(ResourceIds.ACTION_NEED_HELP),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(16.dp).testTag(TITLE_TAG),
        )
        // The banner appears only when the state carries one; its expand toggle goes through an
        // event, so the state keeps the expanded flag.
        page.regionBanner?.let { banner ->
            HelpCenterRegionBanner(
                bannerUiModel = banner,
                onAction = { onEvent(CustomerServiceEvent.OnRegionSwitchClick) },
                onToggleRegionBannerExpandedState = { onEvent(CustomerServiceEvent.OnToggleRegionBannerExpandedState(it)) },
            )
        }
        // Copied into a local so the null check in the when smart-casts it to ErrorInfo.
        val error = page.error
        // Branch order sets priority: any loading hides the error, and eligibility loading gets
        // its own loader instead of the full-screen animation.
        when {
            page.loading == LoadingType.ELIGIBILITY -> HelpCenterEligibilityLoading()
            page.loading != null -> FullScreenLoadingAnimation()
            error != null -> HelpCenterErrorContent(error, onEvent)
            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(page.items) { item -> HelpCenterItem(item, onEvent) }
                // On the "other question" topic the user can name the topic they miss.
                if (page.isOnOtherQuestion) item { feedbackComponent.topicRequestView() }
                // Topic feedback shows only when the path holds at least two entries; with one
                // entry or none it is skipped.
                if (page.path.size > 1) {
                    item {
                        feedbackComponent.topicFeedbackView()
                        feedbackComponent.topicFeedbackSuccessBanner()
                    }
                }
                if (page.showsFeedbackEntry) {
                    item {
                        TextButton(onClick = { onEvent(CustomerServiceEvent.OnAppFeedbackClick) }) {
                            Text(text = stringResource(ResourceIds.app_feedback_banner_bold))
                        }
                    }
                }
                // Added on every list page, whatever the flags above.
                item { feedbackComponent.topicRequestSuccessBanner() }
            }
        }
    }
    // Composed outside the Column on every pass; isVisible, not the call, controls display.
    val phoneDialog = page.phoneNumberConfirmationDialogData
    HelpCenterPhoneNumberConfirmationDialog(
        countryCallingCodes = phoneDialog.countryCallingCodes,
        onCancel = { onEvent(CustomerServiceEvent.OnClosePhoneNumberConfirmationDialog) },
        onContinueWithout = { onEvent(CustomerServiceEvent.OnContinueWithoutPhoneNumberConfirmationDialog) },
        onConfirm = { code, number, consent -> onEvent(CustomerServiceEvent.OnConfirmPhoneNumberConfirmationDialog(code, number, consent)) },
        isVisible = phoneDialog.showDialog,
        selectedCountryCallingCode = phoneDialog.countryCallingCode,
        phoneNumber = phoneDialog.phoneNumber,
        isChecked = phoneDialog.isConsent,
    )
    HelpCenterDialNumberDialog(
        phoneNumber = page.callDialogData.phoneNumber,
        isShown = page.callDialogData.showDialog,
        onDismissEvent = { onEvent(CustomerServiceEvent.OnDismissDialNumberDialog) },
    )
    HelpCenterChatAssistantLanguageDialog(
        isShown = page.chatbotLanguageDialogData.showDialog,
        onContinueEvent = { onEvent(CustomerServiceEvent.OnContinueChatbotLanguageDialog) },
        onDismissEvent = { onEvent(CustomerServiceEvent.OnDismissChatbotLanguageDialog) },
    )
}

/** One row of the list: a section header, a topic (with its sub-topics) or a contact option. */
@Composable
private fun HelpCenterItem(item: MenuItem2, onEvent: (CustomerServiceEvent) -> Unit) {
    // Branches are tried in order, so the tagged and the expandable or non-expandable cases must
    // stay above the generic `is MenuItem2.Item`, which catches every remaining item.
    when (item) {
        is MenuItem2.Header -> Text(
            text = item.title,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        is TaggedMenuItem.HelpCenterTopicNonExpandableItem -> HelpCenterRow(item.menuItem.text) {
            // A tagged topic sends its wrapped menuItem, not the tagged wrapper.
            onEvent(CustomerServiceEvent.OnRegionItemSelected(item.menuItem))
        }
        is TaggedMenuItem.HelpCenterSubTopicNonExpandableItem -> HelpCenterRow(item.menuItem.text) {
            onEvent(CustomerServiceEvent.OnRegionSubItemSelected(item.menuItem))
        }
        is MenuItem2.Item.ExpandableItem -> Column {
            // The expandable topic's own row takes no clicks; only its sub-items do.
            HelpCenterRow(item.text, onClick = null)
            // Each sub-item goes back through this same dispatch, so nested expandable items nest
            // further.
            item.subItems.forEach { sub -> HelpCenterItem(sub, onEvent) }
        }
        is MenuItem2.Item.NonExpandableItem -> HelpCenterRow(item.text) {
            onEvent(CustomerServiceEvent.OnRegionSubItemSelected(item))
        }
        is MenuItem2.Item -> HelpCenterRow(item.text) { onEvent(CustomerServiceEvent.OnRegionItemSelected(item)) }
        is ContactOption -> Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onEvent(CustomerServiceEvent.OnItemSelected(item)) }
                .padding(16.dp)
                .testTag(CONTACT_OPTION_TAG),
        ) {
            Text(text = item.title, fontWeight = FontWeight.Bold)
            // The description and link lines are left out when null, so a contact option can be a
            // bare title.
            item.description?.let { Text(text = it) }
            item.linkText?.let { Text(text = it) }
        }
    }
}

@Composable
private fun HelpCenterRow(text: String, onClick: (() -> Unit)?) {
    // With a null onClick the row gets no clickable modifier at all, so it has neither a click
    // action nor a press indication.
    val clickable = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    // Clickable comes before padding, so the padding is part of the touch area.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .then(clickable)
            .padding(16.dp)
            .testTag(TOPIC_TAG),
    )
}

@Composable
private fun HelpCenterErrorContent(error: ErrorInfo, onEvent: (CustomerServiceEvent) -> Unit) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = stringResource(error.titleRes), fontWeight = FontWeight.Bold)
        Text(text = stringResource(error.descriptionRes))
        // The retry button shows only when the error carries an action; tapping it sends that
        // action as the event.
        error.primaryAction?.let { action ->
            TextButton(onClick = { onEvent(action) }) { Text(text = stringResource(ResourceIds.errorRetryLabel)) }
        }
    }
}

/** Test tags of the help centre's rows. */
internal const val TITLE_TAG = "help_center_title"
/**
 * Shared by every topic row, including an expandable topic's non-clickable row.
 */
internal const val TOPIC_TAG = "help_center_topic"
internal const val CONTACT_OPTION_TAG = "help_center_contact_option"
