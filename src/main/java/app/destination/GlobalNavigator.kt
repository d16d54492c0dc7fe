package app.destination

import javax.inject.Qualifier

/**
 * Qualifies the [app.navigation7.AppNavigator] binding a screen injects: the app-wide navigator that opens any destination as it is.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GlobalNavigator
