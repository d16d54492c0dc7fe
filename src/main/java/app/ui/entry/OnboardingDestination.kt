/*
 * Singleton entry destination passing the design system's onSurface color to EntryPageTheme.
 */
package app.ui.entry

import designsystem.theme.onSurface

object OnboardingDestination : EntryPageTheme(onSurface)
