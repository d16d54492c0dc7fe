package app.ui.entry

import designsystem.theme.getOnSurface

/**
 * Passes the theme's on-surface colour to Destination for onboarding.
 */
object OnboardingDestination : Destination(getOnSurface())
