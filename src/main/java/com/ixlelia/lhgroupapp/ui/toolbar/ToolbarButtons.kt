package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resource.DrawableIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId

// The buttons of the toolbar's navigation and action slots, tinted with the flavor's button tint.

@Composable
fun ToolbarBackButton(onClick: () -> Unit, modifier: Modifier = Modifier) =
    ToolbarIconButton(DrawableIds.backIcon, ResourceIds.backLabel, onClick, modifier)

@Composable
fun ToolbarCloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) =
    ToolbarIconButton(DrawableIds.closeIcon, ResourceIds.closeLabel, onClick, modifier)

@Composable
fun ToolbarFeedbackButton(onClick: () -> Unit, modifier: Modifier = Modifier) =
    ToolbarIconButton(DrawableIds.iconFeedback, ResourceIds.ACTION_LABEL_NEED_HELP, onClick, modifier)

@Composable
private fun ToolbarIconButton(
    @DrawableRes icon: Int,
    @StringRes label: Int,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(icon),
            contentDescription = stringResource(label),
            tint = ToolbarTheme.current().buttonTintColor,
        )
    }
}

/**
 * A toolbar icon button in [color], labelled for accessibility by [labelRes] and tagged for UI tests
 * with the entry name of the view id [tintId].
 */
@Composable
fun ToolbarActionButton(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    @IdRes tintId: Int,
    color: Color,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = Modifier.testTagId(tintId)) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = stringResource(labelRes),
            tint = color,
        )
    }
}

/** The share action of a toolbar, labelled [contentDescription]. */
@Composable
fun ToolbarShareButton(contentDescription: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(resources.R.drawable.toolbar_share_icon),
            contentDescription = contentDescription,
            tint = ToolbarTheme.current().buttonTintColor,
        )
    }
}

/** The toolbar action that asks for the alarm reminders (exact alarms) to be allowed. */
@Composable
fun ToolbarAlarmRemindersButton(onClick: () -> Unit, modifier: Modifier = Modifier) =
    ToolbarIconButton(resources.R.drawable.toolbar_alarm_reminders_icon, resources.R.string.toolbar_alarm_reminders, onClick, modifier)
