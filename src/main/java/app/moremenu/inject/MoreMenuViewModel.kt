package app.moremenu.inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config2.FeatureToggles
import app.debuginfo.DebugInfoFactory
import app.moremenu.MoreMenuItems
import menu2.MenuItem2
import menu2.MenuItemListUiModel

/**
 * The more menu's list: its entries, which expandable entries are open and where the list was
 * scrolled to. Scoped to the activity, so all three survive the fragment's view. The titled entry
 * (what's new, tracked as its click) leads the list while the remote config's what's-new view is on;
 * the app's debug info (version, and more when the show-more-info flag is on) closes it.
 */
class MoreMenuViewModel(
    private val moreMenuItems: MoreMenuItems,
    private val featureConfig: FeatureToggles,
    private val debugInfoFactory: DebugInfoFactory
) : ViewModel() {

    private val stateLiveData = MutableLiveData(MenuItemListUiModel.empty().copy(items = menuItems()))
    val state: LiveData<MenuItemListUiModel> = stateLiveData

    private fun menuItems(): List<MenuItem2> = with(moreMenuItems) {
        listOfNotNull(createTitledItem().takeIf { featureConfig.isWhatsNewViewEnabled }) + listOf(
            account, wallet, status, billing, notifications, language, theme, privacy,
            helpCenter, support, feedback, rateApp, share, updates, legal, about, debugInfoFactory.buildInfo()
        )
    }

    /** Opens a closed expandable entry and closes an open one; expansion is keyed by the item's hash, as MenuExpandableItem reads it. */
    fun toggleExpanded(item: MenuItem2.Item.ExpandableItem) {
        val current = stateLiveData.value ?: return
        val key = item.hashCode()
        val expanded = if (key in current.expandedItems) current.expandedItems - key else current.expandedItems + key
        stateLiveData.value = current.copy(expandedItems = expanded)
    }

    /** Keeps the first visible entry and its offset, so the list reopens where it was left. */
    fun saveScrollState(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
        val current = stateLiveData.value ?: return
        stateLiveData.value = current.copy(scrollState = Pair(firstVisibleItemIndex, firstVisibleItemScrollOffset))
    }
}
