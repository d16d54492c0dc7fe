package app.ui.entry

import palette.AppColors

/**
 * The colour call runs once, when this object is first accessed.
 */
object PrimaryRoute : RouteDefinition(
    primaryColor = AppColors.primaryColor(),
) {}
