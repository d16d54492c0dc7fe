package app.search

import com.ixlelia.lhgroupapp.customerService.models.TaggedMenuItem
import tagging.TagSet
import menu2.MenuItem2

/**
 * Wraps a copy marked isSelected = true in a sub-topic item with the tags.
 */
fun MenuItem2.Item.NonExpandableItem.toSelectedTags(tags: TagSet) =
    TaggedMenuItem.SubTopicNonExpandableItem(copy(isSelected = true), tags)

fun MenuItem2.Item.NonExpandableItem.toUnselectedTags(tags: TagSet) =
    TaggedMenuItem.TopicNonExpandableItem(copy(isSelected = true), tags)
