package app.legacy

import com.ixlelia.lhgroupapp.R

/**
 * Navigation ids of the welcome flow: the carousel's start and next steps, the action out of the
 * welcome screen and the welcome screen itself. The ids are in res/values/trips_strings.xml.
 */
object WelcomeNavTargets {
    val START: Int = R.id.welcome_start
    val NEXT: Int = R.id.welcome_next
    val nextAction: Int = R.id.welcome_next_action
    val welcomeScreen: Int = R.id.welcome_screen
}
