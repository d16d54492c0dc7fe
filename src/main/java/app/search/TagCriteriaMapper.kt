package app.search

import com.ixlelia.lhgroupapp.customerService.models.TaggedMenuItem
import menu2.MenuItem2

/**
 * Wraps a copy marked isSelected = true in a sub-topic item with the tags.
 */
fun MenuItem2.Item.NonExpandableItem.toSelectedTags(tags: TagCriteria) =
    TaggedMenuItem.HelpCenterSubTopicNonExpandableItem(copy(showTrailingIcon = true), tags)

fun MenuItem2.Item.NonExpandableItem.toUnselectedTags(tags: TagCriteria) =
    TaggedMenuItem.HelpCenterTopicNonExpandableItem(copy(showTrailingIcon = true), tags)

/**
 * Reads the tags of a help-centre menu item: a tag ending in a number after its last '_' or ':'
 * (e.g. "irreg_2") gives that number as its order value.
 */
class TagCriteriaMapper {
    fun map(tags: Set<String>?): TagCriteria = TagCriteria(
        tags.orEmpty().map { tag ->
            TagCriteria.Tag(text = tag, value = tag.substringAfterLast('_').substringAfterLast(':').toIntOrNull())
        }
    )
}
