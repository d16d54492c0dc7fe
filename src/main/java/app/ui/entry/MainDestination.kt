package app.ui.entry

import app.calvizo.getInverseSurface

/**
 * Passes the profile tokens' inverse-surface colour to Destination.
 */
object MainDestination : Destination(getInverseSurface())
