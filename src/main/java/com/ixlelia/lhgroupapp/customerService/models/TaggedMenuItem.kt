/*
 * Pairs a non-expandable menu item with its tag criteria and exposes the tags through the shared
 * base, so topic and sub-topic items can be handled alike.
 */
package com.ixlelia.lhgroupapp.customerService.models

import app.search.TagCriteria
import menu2.MenuItem2 as MenuItem

sealed class TaggedMenuItem(val tags: TagCriteria) : MenuItem() {

    data class HelpCenterTopicNonExpandableItem(
        val menuItem: MenuItem.Item.NonExpandableItem,
        private val menuItemTags: TagCriteria,
    ) : TaggedMenuItem(tags = menuItemTags)

    data class HelpCenterSubTopicNonExpandableItem(
        val menuItem: MenuItem.Item.NonExpandableItem,
        private val menuItemTags: TagCriteria,
    ) : TaggedMenuItem(tags = menuItemTags)
}
