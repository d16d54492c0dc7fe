package app.legacy

import com.ixlelia.lhgroupapp.R

/**
 * Layouts of the welcome flow's screens.
 */
object WelcomeLayouts {
    val fragmentWelcomeScreen: Int = R.layout.fragment_welcome_screen
}
