/*
 * Draws a row of equal-width tabs from an array of labels, with a strip under it that marks the
 * selected tab and a divider at the bottom. TabSelector reads every color, size and text style
 * from TabSelectorTheme.value and keeps the selected index in saveable state. It passes that index
 * to the private TabSelectorIndicator, so the tabs and the strip mark the same position. A click
 * sets the local state and then reports the index through onSelect, and each composition resets
 * the state to the caller's selectedIndex.
 */
package tabselector

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.HorizontalDivider
import accessibility2.visibleFocusBorder
import java.util.Locale
import app.ui.entry.testTagId
import resources.R

@Composable
public fun TabSelector(
    tabTexts: Array<String>,
    selectedIndex: Int = 0,
    onSelect: (Int) -> Unit = { _ -> },
) {
    val theme = TabSelectorTheme.value
    // rememberSaveable uses selectedIndex only as the first value; the assignment below overwrites
    // it on every composition, so a click's value lasts only until the next recomposition.
    var selectedTab by rememberSaveable { mutableStateOf(selectedIndex) }
    // Keeps the selection in sync with the index passed by the caller.
    selectedTab = selectedIndex

    Column(
        modifier = Modifier
            .background(theme.backgroundColor),
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = theme.horizontalPadding)
                .height(theme.height),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each label gets a Box with weight 1f, so the tabs share the row's free width equally
            // after the padding and spacer; for example, three tabs each get a third.
            tabTexts.forEachIndexed { i, s ->
                Box(
                    modifier = Modifier
                        .testTagId(tabId(i))
                        .weight(weight = 1f)
                        .fillMaxHeight()
                        .visibleFocusBorder()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = theme.boxClickIndication,
                            onClick = {
                                selectedTab = i
                                onSelect(i)
                            },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The same selectedTab == i test picks background, border, text color and
                    // style, so a tab uses only its selected or only its unselected theme values.
                    // Padding comes after the background and border, so it insets the text inside
                    // both. Locale.ROOT keeps the uppercase result the same whatever the device
                    // locale.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = if (selectedTab == i) {
                                    theme.selectedBackgroundColor
                                } else {
                                    theme.unselectedBackgroundColor
                                },
                                shape = RoundedCornerShape(theme.roundedCorners),
                            )
                            .border(
                                border = BorderStroke(
                                    theme.borderWidth,
                                    if (selectedTab == i) {
                                        theme.selectedBorderColor
                                    } else {
                                        theme.unselectedBorderColor
                                    },
                                ),
                                shape = RoundedCornerShape(theme.roundedCorners),
                            )
                            .padding(
                                horizontal = theme.horizontalTextPadding,
                                vertical = theme.verticalTextPadding,
                            ),
                        text = if (theme.uppercaseText) s.uppercase(
                            locale = Locale.ROOT,
                        ) else s,
                        textAlign = TextAlign.Center,
                        color = if (selectedTab == i) {
                            theme.selectedTextColor
                        } else {
                            theme.unselectedTextColor
                        },
                        style = if (selectedTab == i) {
                            theme.selectedTextStyle
                        } else {
                            theme.unselectedTextStyle
                        },
                    )
                }

                // Gap after the first tab only.
                if (i == 0) {
                    // With two tabs this separates them; with three or more, the second and later
                    // tabs sit next to each other with no gap.
                    Spacer(modifier = Modifier.width(theme.paddingBetweenItems))
                }
            }
        }

        // Receives selectedTab rather than selectedIndex, so the strip follows the same value the
        // tabs use for their highlight.
        TabSelectorIndicator(
            tabTextsSize = tabTexts.size,
            selectedIndex = selectedTab,
            indicatorHeight = theme.tabIndicatorHeight,
            indicatorColor = theme.tabIndicatorColor,
        )

        HorizontalDivider()
    }
}

@Composable
private fun TabSelectorIndicator(
    tabTextsSize: Int,
    selectedIndex: Int,
    indicatorHeight: Dp,
    indicatorColor: Color,
) {
    Row {
        // One cell per tab, each weighted 1f; only the cell whose index equals selectedIndex is
        // colored, so an index such as -1 or tabTextsSize leaves the strip fully transparent, and
        // a size of 0 draws no cells.
        for (index in 0 until tabTextsSize) {
            Row(
                modifier = Modifier
                    .height(indicatorHeight)
                    .fillMaxWidth()
                    .weight(weight = 1f)
                    .background(if (selectedIndex == index) indicatorColor else Color.Transparent),
            ) {}
        }
    }
}

/**
 * Indices 0 to 2 get their own ids; every other index, including negatives and 3 and up, gets the
 * fourth id, so a fifth tab would share its test tag with the fourth.
 */
private fun tabId(index: Int): Int =
    when (index) {
        0 -> R.id.tab_selector_tab_1
        1 -> R.id.tab_selector_tab_2
        2 -> R.id.tab_selector_tab_3
        else -> R.id.tab_selector_tab_4
    }
