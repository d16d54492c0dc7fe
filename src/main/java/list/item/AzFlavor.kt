/*
 * Binds the "az" flavor's checkmark icon tint to AppColors.secondary.
 */
package list.item

import app.theme3.AppColors

object AzFlavor : CheckMarkItemListTheme(AppColors.secondary)
