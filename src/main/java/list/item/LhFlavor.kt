package list.item

import app.lhtheme.LhColors

/**
 * Checkmark icon tint used when AppTheme.flavor() returns "lh".
 */
object LhFlavor : CheckMarkItemListTheme(LhColors.iconTint)
