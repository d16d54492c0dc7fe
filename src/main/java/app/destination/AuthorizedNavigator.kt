package app.destination

import javax.inject.Qualifier

/**
 * Qualifies the [app.navigation7.AppNavigator] binding a screen injects: the navigator that opens destinations which need a signed-in user (login first).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthorizedNavigator
