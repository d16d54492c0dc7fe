/*
 * Turns a flat menu into sections, one per topic group, each holding the items tagged for that
 * group. An item's first tag whose text begins with the group's key decides both membership and
 * its sort value; items without a value come first and the rest ascend. Sections follow the order
 * of the given topic groups, so an item matching several groups appears in each of them.
 */
package app.customerService

import app.locale2.StringResources
import com.ixlelia.lhgroupapp.customerService.models.TaggedMenuItem
import menu2.MenuItem2

class TopicMenuBuilder(private val stringProvider: StringResources) {
    fun buildMenuItems(
        menuItems: List<MenuItem2>,
        topicGroups: List<TopicGroup>
    ) = if (menuItems.any { it !is TaggedMenuItem }) {
        null
    } else {
        menuItems
            .takeIf { it.isNotEmpty() }
            ?.map { it as TaggedMenuItem }
            ?.let { taggedMenuItems ->
                topicGroups.mapNotNull { topicGroup ->
                    taggedMenuItems.mapNotNull { taggedItem ->
                        taggedItem.tags.items.firstOrNull {
                            it.text.startsWith(topicGroup.key)
                        }?.let { taggedItem to it.value }
                    }.sortedWith(
                        MissingValueFirstComparator().thenByValue()
                    ).map { it.first }
                        .let { topicItems ->
                            TopicGroup.entries.firstOrNull { it.key == topicGroup.key }
                                ?.takeIf { topicItems.isNotEmpty() }
                                ?.let {
                                    // Each topic section starts with a header holding its title and item count
                                    topicItems.toMutableList<MenuItem2>().apply {
                                        add(
                                            0,
                                            MenuItem2.Header(
                                                stringProvider.getFormatted(
                                                    it.titleRes
                                                ),
                                                topicItems.size
                                            )
                                        )
                                    }
                                }
                        }
                }.flatten()
                    .takeIf { it.isNotEmpty() }
            }
    }

    // Items without a value sort before items with one
    private class MissingValueFirstComparator : Comparator<Pair<TaggedMenuItem, Int?>> {
        override fun compare(
            a: Pair<TaggedMenuItem, Int?>,
            b: Pair<TaggedMenuItem, Int?>
        ): Int {
            // Boolean ordering puts false before true, so a null value compares lower; two nulls
            // or two values compare equal here.
            return (a.second != null).compareTo(b.second != null)
        }
    }

    private class ThenByValueComparator(
        private val comparator: Comparator<Pair<TaggedMenuItem, Int?>>
    ) : Comparator<Pair<TaggedMenuItem, Int?>> {

        override fun compare(a: Pair<TaggedMenuItem, Int?>, b: Pair<TaggedMenuItem, Int?>): Int {
            val comparison = comparator.compare(a, b)
            return if (comparison != 0) {
                comparison
            } else {
                // compareValues also ranks null lowest; for example values 3, null and 1 sort to
                // null, 1, 3.
                compareValues(a.second, b.second)
            }
        }
    }

    private fun Comparator<Pair<TaggedMenuItem, Int?>>.thenByValue(): Comparator<Pair<TaggedMenuItem, Int?>> {
        return ThenByValueComparator(this)
    }
}
