package com.ixlelia.lhgroupapp.customerService

import menu2.MenuItem2
import app.customerservice.state.Path
import app.customerservice.state.State

class CustomerServiceReducer {
    fun addPathItem(
        currentState: State,
        event: CustomerServiceEvent.OnRegionSubItemSelected
    ): List<Path> {
        // A non-String key becomes an empty key.
        val newPath = Path(event.item.text, event.item.key as? String ?: "")
        return currentState.path.toMutableList().apply {
            add(newPath)
        }
    }

    /**
     * Needs a non-empty path: on an empty list lastIndex is -1 and the assignment throws.
     */
    fun markLastSelected(currentState: State): List<Path> {
        val currentPath = currentState.path.toMutableList()
        currentPath[currentPath.lastIndex] =
            currentPath[currentPath.lastIndex].copy(showOptions = true)
        return currentPath
    }

    /**
     * Appends the path derived from the selected item to the current path,
     * removing duplicate entries while keeping order.
     */
    fun mergeItemPath(
        currentState: State,
        event: CustomerServiceEvent.OnRegionItemSelected
    ): List<Path> {
        val currentPath = currentState.path
        // distinct keeps first occurrences, so entries already in the path keep their place.
        return (currentPath + buildPathFromItem(event.item))
            .distinct()
    }

    // Collects the item and its expandable ancestors, nearest first, and returns them root first
    private fun buildPathFromItem(item: MenuItem2): List<Path> {
        val midPath = buildList {
            // start with the selected node itself
            if (item is MenuItem2.Item) {
                val text = item.text
                val key = item.key as? String
                // An item with null text or a non-String key is left out, but the climb through
                // its parents still goes on.
                if (text != null && key != null) add(Path(text, key))
            }

            var node: MenuItem2? = item
            while (node != null) {
                // We only climb via parent for Item nodes
                if (node is MenuItem2.Item) {
                    val parent = node.parent
                    // Accept only ExpandableItem to add
                    if (parent is MenuItem2.Item.ExpandableItem) {
                        val pText = parent.text
                        val pKey = parent.key as? String
                        if (pText != null && pKey != null) add(Path(pText, pKey))
                        node = parent
                    } else {
                        break // reached root or unsupported type
                    }
                } else {
                    break
                }
            }
        }
        // For example, C under B under A collects [C, B, A] and returns [A, B, C].
        return midPath.reversed()
    }

    /**
     * With options shown on the last node, [A, B, C] becomes [A, B] and [A, B] becomes [A].
     * Otherwise the last node is dropped, but a single node or an empty path is returned
     * unchanged.
     */
    fun trimPath(path: List<Path>): List<Path> {
        val lastPathNode = path.lastOrNull()

        return if (lastPathNode?.showOptions == true) {
            if (path.size > 2) path.take(2) else path.take(1)
        } else {
            if (path.size > 1) path.dropLast(1) else path
        }
    }
}
