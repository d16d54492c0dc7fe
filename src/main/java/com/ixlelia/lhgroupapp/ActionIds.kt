package com.ixlelia.lhgroupapp

/**
 * Ids of the activity's navigation host and of the navigation destinations the app returns to:
 * where navigation starts, where it goes after login and where an entry from outside lands.
 */
object ActionIds {
    val navHostFragment: Int = R.id.main_nav_host_fragment

    val startDestination: Int = R.id.start_destination

    val afterLoginDestination: Int = R.id.after_login_destination

    val entryDestination: Int = R.id.entry_destination
}
