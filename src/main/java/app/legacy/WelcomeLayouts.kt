/*
 * Holds the layout resource ids of the welcome flow, read once when the object is first used.
 */
package app.legacy

import com.ixlelia.lhgroupapp.R

/**
 * Layouts of the welcome flow's screens.
 */
object WelcomeLayouts {
    val fragmentWelcomeScreen: Int = R.layout.fragment_welcome_screen
    val CAROUSEL: Int = R.layout.fragment_carousel
    val CONTENT_LAYOUT: Int = R.layout.fragment_content_with_animation
    val GO_TO_PROFILE: Int = R.layout.fragment_go_to_profile
}
