package app.moremenu.inject

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.menu2.DeviceInfoBase
import menu2.MenuItem2
import menu2.MenuItemListUiModel
import menuitem.MenuExpandableItem
import menuitem.MenuHeaderItem
import menuitem.MenuNonExpandableItem
import menuitem.MenuSubItem

/**
 * The more menu's ui component: the routers (app.navigation4, attached through
 * BasePresenter.attachUiComponent) reach the screen through [getMoreMenuView], so [inject] must run
 * before they handle a click. [inject] also shows the view model's entries in the screen's list: a
 * tap on an expandable entry opens or closes its sub-entries, a tap on any other entry is handed to
 * [onItemClick]; the debug info closing the list is plain text.
 */
class MoreMenuFragmentUiComponent(
    private val onItemClick: (MenuItem2.Item) -> Unit = {}
) {

    private lateinit var moreMenuView: MoreMenuView

    fun getMoreMenuView(): MoreMenuView = moreMenuView

    fun inject(view: MoreMenuView) {
        moreMenuView = view
        view.binding.moreMenuList.setContent {
            MaterialTheme {
                view.viewModel.state.observeAsState().value?.let { MenuList(it, view.viewModel) }
            }
        }
    }

    @Composable
    private fun MenuList(state: MenuItemListUiModel, viewModel: MoreMenuViewModel) {
        val listState = rememberLazyListState(state.scrollState.first, state.scrollState.second)
        DisposableEffect(Unit) {
            onDispose { viewModel.saveScrollState(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) }
        }
        LazyColumn(state = listState, modifier = Modifier.testTag(LIST_TAG)) {
            items(state.items) { row -> Row(row, viewModel, state.expandedItems) }
        }
    }

    /** One entry in the menu's own row for its kind; an open expandable entry shows its sub-entries below it. */
    @Composable
    private fun Row(item: MenuItem2, viewModel: MoreMenuViewModel, expandedItems: List<Int>) {
        val onClick: (MenuItem2) -> Unit = { clicked ->
            if (clicked is MenuItem2.Item.ExpandableItem) viewModel.toggleExpanded(clicked) else if (clicked is MenuItem2.Item) onItemClick(clicked)
        }
        when (item) {
            is MenuItem2.Header -> MenuHeaderItem(item)
            is MenuItem2.Item.ExpandableItem -> MenuExpandableItem(item, expandedItems, onClick)
            is MenuItem2.Item.NonExpandableItem -> MenuNonExpandableItem(item, onClick)
            is MenuItem2.Item.SubItem -> MenuSubItem(item, onClick)
            is DeviceInfoBase.DeviceInfo -> Column {
                Text(item.versionText)
                if (item.showMoreInfo) listOf(item.deviceId, item.language, item.buildTimestamp, item.bookingUrl).forEach { Text(it) }
            }
        }
    }

    companion object {
        const val LIST_TAG = "moreMenuList"
    }
}
