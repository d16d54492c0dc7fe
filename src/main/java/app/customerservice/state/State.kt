/*
 * Immutable customer-service screen state that combines a navigation path, menu items, loading,
 * error, banners and three dialog states. Its helpers work out back navigation, history and
 * feedback visibility from the path depth and the secondary-page flag, and match the last path key
 * against a fixed list of keys.
 */
package app.customerservice.state

import app.customerService.TopicGroup
import app.ivr.HelpCenterBoundData
import banner.BannerUiModel
import selderen.SeldeRenUiModel
import errors.ErrorInfo
import menu2.MenuItem2

data class State(
    val path: List<Path> = emptyList(),
    val items: List<MenuItem2> = emptyList(),
    val loading: LoadingType? = null,
    val error: ErrorInfo? = null,
    val regionBanner: BannerUiModel? = null,
    val showAppFeedbackEntry: Boolean = false,
    val seldeRenUiModel: SeldeRenUiModel? = null,
    val topicGroups: List<TopicGroup> = emptyList(),
    val boundData: HelpCenterBoundData? = null,
    val isSecondaryPage: Boolean = false,
    val callDialogData: DialogData = DialogData(),
    val chatbotLanguageDialogData: DialogData = DialogData(),
    val phoneNumberConfirmationDialogData: PhoneNumberConfirmationDialogData = PhoneNumberConfirmationDialogData(),
) {
    /**
     * Back is allowed when the path is deeper than one entry, when an error is set, or on a
     * secondary page.
     */
    fun canGoBack(): Boolean = path.size > 1 || error != null || isSecondaryPage

    /**
     * Only shown at root depth, meaning zero or one path entries.
     */
    val showsFeedbackEntry: Boolean
        get() = path.size < 2 && showAppFeedbackEntry

    val hasHistory: Boolean
        get() = path.size > 1 || isSecondaryPage

    /// True when the last [Path] shows options and its [Path.key] is not one of the "Other" keys.
    fun hasUnlistedOptions(): Boolean = path.lastOrNull()?.let {
        it.showOptions && it.key !in otherQuestionKeys
    } == true

    /**
     * An empty path gives a null key, which is not in the list, so the result is false.
     */
    val isOnOtherQuestion: Boolean
        get() = path.lastOrNull()?.key in otherQuestionKeys

    companion object {
        private val otherQuestionKeys = listOf("OTHER_QUESTION", "cs.guidance.menu.other", "other")
    }
}
