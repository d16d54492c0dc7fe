/*
 * Renders the help center from a HelpCenterState snapshot and passes user actions out as
 * HelpCenterEvent values through onPushEvent. The only exception is expanding and collapsing menu
 * entries, which is handled locally. HelpCenterScreen chooses the body in a fixed order: contact
 * data type first, then error type, and only after that the menu list with its banners, feedback
 * parts, callback sheet and dialogs. HelpCenter lays out the lazy list, and buildHelpCenterItems
 * turns each MenuItem into a row. Local state is limited to the list scroll position and the set
 * of expanded entry hash codes.
 */
package helpcenter2

import android.view.accessibility.AccessibilityEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import bound.BoundCard
import com.ixlelia.lhgroupapp.customerService.HelpCenterEvent
import com.ixlelia.lhgroupapp.customerService.models.CustomerServiceItem
import com.ixlelia.lhgroupapp.ui.toolbar.BackButton
import com.ixlelia.lhgroupapp.ui.toolbar.CloseButton
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import contact.ContactData
import dimens.SectionSpacer
import dimens.spacingMedium
import feedback.ui.FeedbackComponent
import menu.MenuItem
import menuui.ExpandableMenuItem
import menuui.MenuHeader
import menuui.MenuLink
import model.HelpCenterErrorType
import model.HelpCenterState
import model.HelpCenterTestTags
import phone.PhoneContactItem
import resources.R
import snapshot.StateList
import stateutil.rememberStateList
import testtag.withTestTag

@Composable
fun HelpCenterScreen(
    state: HelpCenterState,
    onPushEvent: (HelpCenterEvent) -> Unit,
    feedbackComponent: FeedbackComponent,
) {
    // Read once here and passed down to HelpCenter, where it supplies the list background.
    val colors = HelpCenterColors.current()
    // Kept so the effect at the end can send an accessibility focus event from the hosting view.
    val view = LocalView.current
    // Hoisted to the screen level, not created inside HelpCenter, so the page-change effect below
    // can reset the scroll position.
    val lazyListState = rememberLazyListState()

    // The title comes from the top of the page stack, and an empty page list gives an empty title.
    // Expanded and compact are always opposite values.
    GroupAppToolbar(
        state.pages.lastOrNull()?.title ?: "",
        isExpanded = !state.isCompact,
        isCompact = state.isCompact,
        navigationIcon = {
            // the root page shows a close icon, sub pages a back arrow
            if (state.isRootPage) {
                // Both icons push the same BackClicked event, so the icon choice is only visual.
                // Whatever handles the event decides what back means on the root page.
                CloseButton { onPushEvent(HelpCenterEvent.BackClicked) }
            } else {
                BackButton { onPushEvent(HelpCenterEvent.BackClicked) }
            }
        },
    ) {
        // Contact data takes priority over errors and the menu. A null contactData, or any other
        // type, falls through to the error check.
        when (state.contactData?.type) {
            ContactData.Type.NETWORK_DATA -> {
                // Network data shows the feedback banner stacked above the contact section, pinned
                // to the top.
                Column(modifier = Modifier.align(Alignment.TopCenter)) {
                    FeedbackBanner(onPushEvent)
                    ContactSection(state.contactData, onPushEvent)
                }
            }

            // Contact options show only the contact section, with no feedback banner.
            ContactData.Type.CONTACT_OPTIONS -> ContactSection(state.contactData, onPushEvent)

            else -> when (state.errorType) {
                // Either error type replaces the whole body. Callback sheet and dialog state are
                // not composed in this case.
                HelpCenterErrorType.NORMAL -> GeneralError()
                HelpCenterErrorType.ELIGIBILITY -> EligibilityError()
                else -> Box(
                    modifier = Modifier
                        .windowInsetsPadding(WindowInsets.navigationBars)
                        .fillMaxSize()
                ) {
                    Column(modifier = Modifier.align(Alignment.TopCenter)) {
                        // The banner appears only while state carries one, and closing or toggling
                        // it only pushes events.
                        state.infoBanner?.let { banner ->
                            InfoBanner(
                                banner,
                                { onPushEvent(HelpCenterEvent.InfoBannerClosed) },
                                { checked -> onPushEvent(HelpCenterEvent.InfoBannerToggled(checked)) },
                            )
                        }
                        // These are called in the same column as the list, before it, so any
                        // inline content they emit sits above the menu.
                        feedbackComponent.dialogContent()
                        feedbackComponent.sheetContent()
                        HelpCenter(colors, state, onPushEvent, lazyListState, feedbackComponent)
                    }
                    // The sheet and dialogs are later children of the Box, so they draw over the
                    // column. Their visibility is driven entirely by the state flags.
                    CallbackBottomSheet(
                        state.callbackForm.countries,
                        { onPushEvent(HelpCenterEvent.CallbackSheetDismissed) },
                        { onPushEvent(HelpCenterEvent.CountryPickerClicked) },
                        { countryCode, phoneNumber, isConfirmed ->
                            onPushEvent(HelpCenterEvent.CallbackRequested(countryCode, phoneNumber, isConfirmed))
                        },
                        state.callbackForm.isVisible,
                        state.callbackForm.selectedCountry,
                        state.callbackForm.phoneNumber,
                        state.callbackForm.isLoading,
                    )
                    // Dismissing only pushes an event, so the dialog stays until the state's
                    // isVisible changes.
                    MessageDialog(state.messageDialog.text, state.messageDialog.isVisible) {
                        onPushEvent(HelpCenterEvent.MessageDialogDismissed)
                    }
                    ConfirmationDialog(
                        state.confirmationDialog.isVisible,
                        { onPushEvent(HelpCenterEvent.ConfirmationAccepted) },
                        { onPushEvent(HelpCenterEvent.ConfirmationDeclined) },
                    )
                }
            }
        }
    }

    // Keyed on the page list, so every push or pop, and the first composition, scrolls back to the
    // top and refocuses.
    LaunchedEffect(state.pages) {
        lazyListState.scrollToItem(index = 0)
        // move accessibility focus back to the new content
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}

/**
 * The list order is fixed: optional feedback banner, optional bound card, menu items, optional
 * topic request, optional feedback, then a trailing empty box.
 */
@Composable
private fun HelpCenter(
    colors: HelpCenterColors,
    state: HelpCenterState,
    onPushEvent: (HelpCenterEvent) -> Unit,
    listState: LazyListState,
    feedbackComponent: FeedbackComponent,
) {
    // Holds the hash codes of expanded entries. It is passed to every expandable row, which reads
    // it to decide what to show.
    val expandedItems = rememberStateList<Int>()

    LazyColumn(
        modifier = Modifier
            .background(colors.backgroundColor)
            .fillMaxSize()
            .navigationBarsPadding()
            .withTestTag(HelpCenterTestTags.LIST),
        state = listState,
        contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.help_center_list_bottom_padding))
    ) {
        if (state.showFeedbackBanner) {
            item(contentType = "feedback_banner") {
                FeedbackBanner(onPushEvent)
            }
        }

        // Keyed by the bound's id, so its position is tracked across updates.
        state.bound?.let { bound ->
            item(key = bound.id, contentType = "bound") {
                BoundCard(
                    Modifier
                        .padding(horizontal = spacingMedium())
                        .padding(top = spacingMedium()),
                    bound
                )
            }
        }
        // Menu rows are inserted between the bound card and the feedback items.
        buildHelpCenterItems(state.menuItems, expandedItems, onPushEvent)

        if (state.showTopicRequest) {
            item(contentType = "topic_request") {
                Column {
                    SectionSpacer()
                    feedbackComponent.topicRequestContent()
                }
            }
        }
        if (state.showFeedback) {
            item(contentType = "feedback") {
                Column {
                    SectionSpacer()
                    feedbackComponent.feedbackContent()
                }
            }
        }
        item {
            Box(modifier = Modifier.fillMaxSize())
        }
    }
}

private fun LazyListScope.buildHelpCenterItems(
    items: List<MenuItem>,
    expandedItems: StateList<Int>,
    onPushEvent: (HelpCenterEvent) -> Unit,
) {
    // Keys must be unique within a LazyColumn, so the menu list needs distinct hash codes. Two
    // equal items would collide.
    itemsIndexed(
        items,
        key = { _, menuItem -> menuItem.hashCode() },
        contentType = { _, menuItem -> MenuItemContentType.of(menuItem) },
    ) { _, item ->
        when (item) {
            is MenuItem.Header -> MenuHeader(item)

            is PhoneContactItem -> PhoneContactRow(item) {
                // The whole phone item is passed in the event, not just a number.
                onPushEvent(HelpCenterEvent.PhoneContactClicked(item))
            }

            is CustomerServiceItem.LinkItem -> {
                // Read once so the displayed link and the pushed link are the same object.
                val link = item.link
                MenuLink(link) { onPushEvent(HelpCenterEvent.LinkClicked(link)) }
            }

            is CustomerServiceItem.TopicItem -> MenuLink(item.link) {
                // Topics render as a link but push ItemClicked rather than LinkClicked, so they
                // are handled as navigation items.
                onPushEvent(HelpCenterEvent.ItemClicked(item.link))
            }

            is MenuItem.Entry.Expandable -> ExpandableMenuItem(item, expandedItems) { clicked ->
                if (clicked is MenuItem.Entry.Expandable) {
                    // expanded entries are tracked by their hash code
                    if (expandedItems.contains(clicked.hashCode())) {
                        // This is a toggle. If an entry hashes to 42, the first click adds 42 and
                        // expands it, and the next click removes 42 and collapses it.
                        expandedItems.remove(clicked.hashCode())
                    } else {
                        expandedItems.add(clicked.hashCode())
                    }
                } else if (clicked is MenuItem.Entry.Action) {
                    // Action children inside an expandable entry push ItemClicked with the child
                    // itself, not its parent.
                    onPushEvent(HelpCenterEvent.ItemClicked(clicked))
                }
            }

            else -> Unit
        }
    }
}
