/*
 * Renders a labeled switch row with an optional animated hint, followed by a spacer and a bulleted
 * list of description points. ToggleSection resolves the flavor theme through
 * ToggleSectionTheme.value and hands it, together with the model's title, hint and showHint, to
 * the private ToggleRow. No checked state is held here: the caller supplies checked and receives
 * each toggle through onCheckedChange, so it must pass the new value back in for the switch to
 * move.
 */
package toggleSection

import accessibility2.visibleFocusBorder
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import app.resource.DimenIds
import app.ui.entry.testTagId
import list.item.ListType
import list.item.NotOrderedItemList

/**
 * The Row, not the Switch, carries the toggleable semantics with Role.Switch, so a tap anywhere on
 * the row calls onCheckedChange with the inverted value. The modifier parameter lands on that Row,
 * not on the outer Column, so it does not affect the hint.
 */
@Composable
private fun ToggleRow(
    title: String,
    hint: String?,
    theme: ToggleSectionTheme,
    checked: Boolean,
    showHint: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    testTagId: Int?,
    modifier: Modifier = Modifier,
) {
    Column {
        // The test tag is added only when testTagId is non-null; otherwise an empty Modifier keeps
        // the chain unchanged.
        Row(
            modifier = modifier
                .visibleFocusBorder()
                .toggleable(
                    value = checked,
                    role = Role.Switch,
                    onValueChange = onCheckedChange,
                )
                .then(testTagId?.let { Modifier.testTagId(it) } ?: Modifier),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weight of 1f gives the title all the width the switch leaves over, which keeps the
            // switch pinned to the end of the row.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dimensionResource(DimenIds.toggleRowTitleEndPadding)),
                style = theme.titleStyle,
            )
            // The whole row is toggleable, so the switch itself has no click handler
            Switch(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier.minimumInteractiveComponentSize(),
                colors = SwitchDefaults.colors(
                    checkedTrackColor = theme.switchCheckedTrackColor,
                    uncheckedTrackColor = theme.switchUncheckedTrackColor,
                    uncheckedBorderColor = theme.switchUncheckedBorderColor,
                ),
            )
        }
        // A null hint renders nothing whatever showHint says. A non-null hint stays composed and
        // is only animated in or out.
        if (hint != null) {
            AnimatedVisibility(visible = showHint) {
                Text(
                    text = hint,
                    style = theme.hintStyle,
                )
            }
        }
    }
}

@Composable
internal fun ToggleSection(
    modifier: Modifier = Modifier,
    toggleModifier: Modifier = Modifier,
    uiModel: ToggleSectionUiModel,
    checked: Boolean,
    testTagId: Int? = null,
    onCheckedChange: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // Reading ToggleSectionTheme.value here throws UnsupportedFlavorException when the current
        // flavor has no theme.
        ToggleRow(
            title = uiModel.title,
            hint = uiModel.hint,
            theme = ToggleSectionTheme.value,
            checked = checked,
            showHint = uiModel.showHint,
            onCheckedChange = onCheckedChange,
            testTagId = testTagId,
            modifier = toggleModifier,
        )
        // The height switches between two dimension resources according to showHint, so the
        // spacing changes together with the hint's visibility. animateContentSize smooths that
        // height change.
        Spacer(
            modifier = Modifier
                .animateContentSize()
                .height(
                    dimensionResource(
                        if (uiModel.showHint) {
                            DimenIds.toggleSectionSpacingWithHint
                        } else {
                            DimenIds.toggleSectionSpacingWithoutHint
                        },
                    ),
                ),
        )
        // Description points always render as bullets below the spacer.
        NotOrderedItemList(list = uiModel.descriptionPoints, listType = ListType.BULLET)
    }
}
