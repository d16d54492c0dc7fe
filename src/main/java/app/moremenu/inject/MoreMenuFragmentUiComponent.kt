package app.moremenu.inject

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import menu2.MenuItem2
import menu2.MenuItemListUiModel

/**
 * The more menu's ui component: the routers (app.navigation4, attached through
 * BasePresenter.attachUiComponent) reach the screen through [getMoreMenuView], so [inject] must run
 * before they handle a click. [inject] also shows the view model's entries in the screen's list: a
 * tap on an expandable entry opens or closes its sub-entries, a tap on any other entry is handed to
 * [onItemClick].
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
        val rows = state.items.flatMap { item ->
            if (item is MenuItem2.Item.ExpandableItem && item.hashCode() in state.expandedItems) listOf(item) + item.subItems
            else listOf(item)
        }
        LazyColumn(state = listState, modifier = Modifier.testTag(LIST_TAG)) {
            items(rows) { row -> Row(row, viewModel) }
        }
    }

    @Composable
    private fun Row(item: MenuItem2, viewModel: MoreMenuViewModel) {
        when (item) {
            is MenuItem2.Header -> Text(
                text = item.title,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(16.dp)
            )
            is MenuItem2.Item -> {
                Text(
                    text = item.text,
                    style = if (item is MenuItem2.Item.SubItem) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.bodyLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            if (item is MenuItem2.Item.ExpandableItem) viewModel.toggleExpanded(item) else onItemClick(item)
                        }
                        .padding(start = if (item is MenuItem2.Item.SubItem) 32.dp else 16.dp, end = 16.dp, top = 14.dp, bottom = 14.dp)
                )
                HorizontalDivider()
            }
        }
    }

    companion object {
        const val LIST_TAG = "moreMenuList"
    }
}
