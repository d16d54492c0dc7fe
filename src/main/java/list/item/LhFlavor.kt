/*
 * Binds the "lh" flavor's checkmark icon tint to LhColors.secondary.
 */
package list.item

import lhtheme.LhColors

object LhFlavor : CheckMarkItemListTheme(LhColors.secondary)
