/*
 * Renders a horizontally scrolling row of tabs, one per list item, styled from
 * TabSelectorTheme.value, and reports each tap through onClick. The selected tab comes from
 * selectedIndex when it is given. Otherwise it comes from an index remembered across
 * recompositions, which starts at defaultSelectedIndex and changes on each tap. The theme sets
 * each label's colors, border, corner radius, padding and text style. The theme's indicator height
 * also decides whether a divider is drawn under the row.
 */
package tabselector

import divider.PrimaryDivider

import dimens.tabSpacing

import modifiers.tabStyle
import app.ui.entry.withTestTag

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun <T> TabSelectorScrollable(
    list: List<T>,
    toStringLabel: (T) -> String = { it.toString() },
    toStringTitle: (T) -> String = { it.toString() },
    defaultSelectedIndex: Int = 0,
    selectedIndex: Int? = null,
    onClick: (T) -> Unit
) {
    // An empty list composes nothing at all, so no indicator ever tries to look up a tab position.
    if (list.isNotEmpty()) {
        val tabSelectorTheme = TabSelectorTheme.value
        // Only the first composition uses defaultSelectedIndex; if the caller later passes a
        // different default, the remembered index is not reset.
        var rememberedIndex by remember { mutableIntStateOf(defaultSelectedIndex) }
        // An explicit selectedIndex wins over the remembered default selection
        val selectedTab = selectedIndex ?: rememberedIndex
        // selectedTab indexes the tab positions, so it must lie between 0 and list.lastIndex. The
        // indicator is inset by tabSpacing on both sides except at the row's ends: with three
        // tabs, tab 0 gets only an end inset, tab 2 only a start inset, and tab 1 gets both.
        ScrollableTabRow(
            selectedTabIndex = selectedTab,
            containerColor = tabSelectorTheme.backgroundColor,
            edgePadding = 0.dp,
            indicator = {
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .tabIndicatorOffset(it[selectedTab])
                        .fillMaxWidth()
                        .padding(start = if (selectedTab != 0) tabSpacing() else 0.dp, end = if (selectedTab != it.lastIndex) tabSpacing() else 0.dp),
                    height = tabSelectorTheme.tabIndicatorHeight,
                    color = tabSelectorTheme.tabIndicatorColor
                )
            },
            divider = { TabSelectorDivider(tabSelectorTheme) }) {
            // The item's index is the value compared with selectedTab, so two equal items are
            // still told apart.
            list.forEachIndexed { index, item ->
                Tab(selectedTab == index, {
                    // When selectedIndex is non-null this stored value is not shown, so the
                    // highlight only moves if the caller passes a new selectedIndex after onClick.
                    rememberedIndex = index
                    onClick(item)
                }, modifier = Modifier
                    .tabStyle()
                    .padding(tabSpacing())) {
                    // The same flag picks the background, border and text style, so all three
                    // switch together.
                    val selected = selectedTab == index
                    // The visible text comes from toStringLabel and the test tag from
                    // toStringTitle, so the two may differ. Long labels stay on one line and end
                    // in an ellipsis.
                    Text(
                        text = toStringLabel(item),
                        modifier = Modifier
                            .background(
                                if (selected) {
                                    tabSelectorTheme.selectedBackgroundColor
                                } else {
                                    tabSelectorTheme.unselectedBackgroundColor
                                }, shape = RoundedCornerShape(tabSelectorTheme.roundedCorners)
                            )
                            .border(
                                BorderStroke(
                                    tabSelectorTheme.borderWidth, if (selected) {
                                        tabSelectorTheme.selectedBorderColor
                                    } else {
                                        tabSelectorTheme.unselectedBorderColor
                                    }
                                ), shape = RoundedCornerShape(tabSelectorTheme.roundedCorners)
                            )
                            .padding(
                                horizontal = tabSelectorTheme.horizontalTextPadding,
                                vertical = tabSelectorTheme.verticalTextPadding
                            )
                            .withTestTag(toStringTitle(item)),
                        style = if (selected) tabSelectorTheme.selectedTextStyle else tabSelectorTheme.unselectedTextStyle,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        color = if (selectedTab == index) {
                            tabSelectorTheme.selectedTextColor
                        } else {
                            tabSelectorTheme.unselectedTextColor
                        }
                    )
                }
            }
        }
    }
}

/**
 * Fills the row's divider slot using the same theme instance the indicator reads, so both use the
 * same indicator height.
 */
@Composable
private fun TabSelectorDivider(tabSelectorTheme: TabSelectorTheme) {
    // The divider is only shown while the indicator has a height
    if (tabSelectorTheme.tabIndicatorHeight > 0.dp) {
        PrimaryDivider()
    }
}
