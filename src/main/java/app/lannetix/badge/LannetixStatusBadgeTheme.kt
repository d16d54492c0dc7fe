/*
 * Remembers one badge state per flavor, defaults to the app theme's flavor, and rebuilds the state
 * when that flavor changes.
 */
package app.lannetix.badge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import designsystem.AppTheme

@Composable
fun rememberLannetixStatusBadgeState(
    config: String = AppTheme.flavor,
): LannetixStatusBadgeState = remember(config) { LannetixStatusBadgeState(flavor = config) }
