package com.ixlelia.lhgroupapp

/**
 * The app's navigation graph (res/xml/main_nav_graph.xml, the graph of the main activity's nav
 * host), which deep links built outside the activity (notifications, shortcuts) are resolved in.
 */
object AppComponents {
    val instance: Int = R.xml.main_nav_graph

    val navGraph: Int
        get() = instance
}
