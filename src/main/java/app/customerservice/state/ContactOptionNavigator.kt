package app.customerservice.state

import logging.ErrorLog
import app.ivr.HelpCenterMenuItemModel
import app.ivr.HelpCenterOptionModel
import app.resources3.ResourceIds
import app.locale2.StringResources
import app.support.ContactOption
import com.ixlelia.lhgroupapp.customerService.models.MenuItemMapper
import menu2.MenuItem2 as MenuItem

/**
 * This class acts as a navigator and data processor for the Help Center menu tree.
 * It holds the raw menu data and resolves menu items or contact options
 * based on the current navigation path, applying sorting and formatting rules.
 *
 * @param stringProvider Provider for retrieving localized strings.
 * @param mapper Utility for converting help center models to menu items.
 */
class ContactOptionNavigator(
    private val stringProvider: StringResources,
    private val mapper: MenuItemMapper,
) {
    /**
     * Must be assigned before any public method is called, since every lookup reads it and an
     * unset value throws UninitializedPropertyAccessException.
     */
    lateinit var data: List<HelpCenterMenuItemModel>

    /**
     * The first path entry is skipped as the root key, so path [root, a, b] gives "<titleEn of a>
     * - <titleEn of b>". Keys with no match add no crumb.
     */
    fun getBreadcrumb(path: List<Path>): String {
        return findNodesOnPath(path)
            .map { it.titleEn }
            .joinToString(" - ")
    }

    fun getNavigationOptions(path: List<Path>): List<MenuItem> {
        // An empty or root-only path lists the top-level nodes as topics.
        if (path.size <= 1) {
            val nodes = resolveLevelNodes(data, path)
            return mapper.toTopicMenuItems(nodes)
        }

        val levelNodes = resolveLevelNodes(data, path)
        return levelNodes.map { node ->
            val level2And3Children = node.children
            // Only a null children list yields a plain item. An empty list still builds a parent
            // item.
            if (level2And3Children == null) return@map mapper.toMenuItem(node)

            val menuItem = mapper.toParentMenuItem(node)
            val subItems = mapper.toChildMenuItems(menuItem, level2And3Children)
            menuItem.copy(subItems = subItems) ?: mapper.toMenuItem(node)
        }
    }

    fun getContactOptions(path: List<Path>): List<MenuItem> {
        val node = findNodeAtPath(data, path) ?: return emptyList()
        val options = node.options

        // Null or empty options produce no section headers at all.
        if (options.isNullOrEmpty()) return emptyList()

        // Priority 1 options form the first section and priorities above 1 the second. Options
        // with priority 0 or below appear in neither.
        return buildList {
            addAll(buildSingleSection(options, path))
            addAll(buildMultipleSection(options, path))
        }
    }

    /**
     * A path that resolves to no node counts as non-terminal.
     */
    fun isTerminalNode(path: List<Path>): Boolean {
        return findNodeAtPath(data, path)?.requiresReload ?: false
    }

    /**
     * Resolves the list of nodes currently being displayed based on the navigation path.
     * Skips the root path key.
     */
    private fun resolveLevelNodes(
        path: List<HelpCenterMenuItemModel>,
        depth: List<Path>,
    ): List<HelpCenterMenuItemModel> {
        val subPath = depth.drop(1)

        return if (subPath.isEmpty()) path else {
            subPath.fold(path) { children, childPath ->
                val match = children.firstOrNull { it.code == childPath.key }
                // Unlike findNodesOnPath, a key with no match empties every later level, so the
                // result is an empty list.
                match?.children ?: emptyList()
            }
        }
    }

    /**
     * Finds all nodes in the hierarchy that correspond to the full navigation path.
     * A step that finds no node continues the lookup from the root data.
     */
    private fun findNodesOnPath(path: List<Path>): List<HelpCenterMenuItemModel> {
        val crumbs = mutableListOf<HelpCenterMenuItemModel>()
        var current: HelpCenterMenuItemModel? = null
        for (childPath in path.drop(1)) {
            val root = current?.children ?: data
            current = root.firstOrNull { it.code == childPath.key }
            current?.let { crumbs.add(it) }
        }
        return crumbs
    }

    private fun findNodeAtPath(
        items: List<HelpCenterMenuItemModel>,
        path: List<Path>,
    ): HelpCenterMenuItemModel? {
        // A path of one entry or fewer returns null. A step with no match leaves the parent null,
        // so the next step searches the root list again.
        return path.drop(1)
            .fold(null as HelpCenterMenuItemModel?) { parent, childPath ->
                val currentItems = parent?.children ?: items
                currentItems.find { it.code == childPath.key }
            }
    }

    private fun buildSingleSection(options: List<HelpCenterOptionModel>, path: List<Path>): List<MenuItem> {
        // A null result means nothing survived filtering, so the header is left out too.
        val filteredItems = collectFilteredOptions(options, path) { it == 1 } ?: return emptyList()
        return buildList {
            // totalRows counts only the options left after exclusion and mapping.
            add(MenuItem.Header(
                title = stringProvider.getFormatted(ResourceIds.singleOptionsHeader),
                itemsCount = filteredItems.size,
            ))
            addAll(filteredItems)
        }
    }

    private fun buildMultipleSection(options: List<HelpCenterOptionModel>, path: List<Path>): List<MenuItem> {
        val filteredItems = collectFilteredOptions(options, path) { it > 1 } ?: return emptyList()
        return buildList {
            add(MenuItem.Header(
                title = stringProvider.getFormatted(ResourceIds.multipleOptionsHeader),
                itemsCount = filteredItems.size,
            ))
            addAll(filteredItems)
        }
    }

    /**
     * Filters, sorts, and maps help center options into contact options.
     * Excludes unavailable options and reports errors for failed mappings.
     */
    private fun collectFilteredOptions(
        options: List<HelpCenterOptionModel>,
        path: List<Path>,
        predicate: (Int) -> Boolean,
    ): List<MenuItem>? {
        // sortedWith is stable, so options of equal priority keep their input order.
        val sortedOptions = options
            .filter { predicate(it.priority) }
            .takeIf { it.isNotEmpty() }
            ?.sortedWith(OptionOrderComparator())
            ?: return null
        // Returns null when every option was excluded or failed to map, which also drops the
        // section header.
        val keptOptions = sortedOptions.filter { createItem(path, it, firstItem = false, lastItem = false) != null }
        return keptOptions
            .mapIndexedNotNull { index, option ->
                createItem(
                    path = path,
                    option = option,
                    firstItem = index == 0,
                    lastItem = index == keptOptions.lastIndex,
                )
            }
            .takeIf { it.isNotEmpty() }
    }

    class OptionOrderComparator : Comparator<HelpCenterOptionModel> {
        override fun compare(first: HelpCenterOptionModel, second: HelpCenterOptionModel): Int {
            return compareValues(first.priority, second.priority)
        }
    }

    /**
     * Only the exact pair of type "CALL" with phone "NOT_AVAILABLE" is dropped.
     */
    private fun HelpCenterOptionModel.shouldBeExcluded() = type == "CALL" && phone == "NOT_AVAILABLE"

    private fun createItem(
        path: List<Path>,
        option: HelpCenterOptionModel,
        firstItem: Boolean,
        lastItem: Boolean,
    ): ContactOption? {
        // Excluded options return before mapping, so they are skipped without an error report.
        if (option.shouldBeExcluded()) return null

        // A null or blank option title falls back to the mapper's localized title.
        mapper.toOption(option)?.let { baseItem ->
            return ContactOption(
                iconRes = baseItem.iconRes,
                title = option.title?.takeIf { it.isNotBlank() } ?: stringProvider.getFormatted(baseItem.title),
                description = option.description,
                linkText = option.linkTitle,
                firstItem = firstItem,
                lastItem = lastItem,
                type = baseItem,
                priority = option.priority,
            )
        }

        // The mapper has no item for this option, so report it and skip the option
        ErrorLog.report(
            IllegalStateException("Help Center: Contact option ${option.type} in path `${path.joinToString { it.key }}` could not be displayed. ")
        )
        return null
    }
}
