package app.ui.entry

import app.theme3.getWhite

/**
 * Passes the theme's white colour to Destination for the splash screen.
 */
object SplashDestination : Destination(getWhite())
