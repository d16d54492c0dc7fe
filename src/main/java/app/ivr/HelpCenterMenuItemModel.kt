/*
 * Describes one node of a recursive menu tree, where each item may hold options and nested child
 * items, both nullable.
 */
package app.ivr

data class HelpCenterMenuItemModel(
    val code: String,
    val title: String,
    val titleEn: String?,
    val icon: String?,
    val tags: Set<String>?,
    val requiresReload: Boolean,
    val options: List<HelpCenterOptionModel>?,
    val children: List<HelpCenterMenuItemModel>?
)
