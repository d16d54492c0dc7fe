/*
 * Binds the "lx" flavor's checkmark icon tint to ThemeColors.onBackground.
 */
package list.item

import ui.theme.ThemeColors

object LxFlavor : CheckMarkItemListTheme(ThemeColors.onBackground)
