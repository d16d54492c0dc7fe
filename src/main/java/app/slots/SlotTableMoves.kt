package app.slots

import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.runtimeCheck

/**
 * Entry point that positions the writer at the anchored group and returns the node index there.
 */
internal fun SlotWriter.moveNodesToAnchor(to: Anchor, applier: Applier<Any?>): Int =
    moveNodesFromAnchor(to, applier)

internal fun SlotWriter.removeNodes(applier: Applier<Any?>, index: Int): Unit = moveUpToParents(applier, index)

// Counts the nodes that precede the current group inside its nearest enclosing node.
private fun SlotWriter.countNodes(): Int {
    val end = currentGroup
    var afterParentTrackingNodes = parent
    // Climb to the nearest enclosing node; -1 means none, so counting starts at group 0.
    while (afterParentTrackingNodes >= 0 && !isNode(afterParentTrackingNodes)) {
        afterParentTrackingNodes = parent(afterParentTrackingNodes)
    }

    var index = afterParentTrackingNodes + 1
    var count = 0
    while (index < end) {
        if (indexInGroup(end, index)) {
            if (isNode(index)) {
                // Entering a node that contains the current group restarts the count, because
                // earlier nodes belong to an outer parent.
                count = 0
            }
            index++
        } else {
            count += if (isNode(index)) 1 else nodeCount(index)
            index += groupSize(index)
        }
    }
    return count
}

// Moves the writer down to the anchored group, descending the applier into nodes on the way,
// and returns the node index at that position.
private fun SlotWriter.moveNodesFromAnchor(
    from: Anchor,
    applier: Applier<Any?>
): Int {
    val location = anchorIndex(from)
    // The writer may only move forward to the anchor.
    runtimeCheck(currentGroup < location)
    moveUpToParents(applier, location)
    var remainingNodeCount = countNodes()

    while (currentGroup < location) {
        if (indexInCurrentGroup(location)) {
            if (isNode) {
                applier.down(node(currentGroup))
                // Node positions are now relative to the node just entered.
                remainingNodeCount = 0
            }
            startGroup()
        } else {
            remainingNodeCount += skipGroup()
        }
    }
    runtimeCheck(currentGroup == location)
    return remainingNodeCount
}

// Closes groups until the given index lies within the current parent, moving the applier up out of nodes.
private fun SlotWriter.moveUpToParents(applier: Applier<Any?>, index: Int) {
    while (!indexInParent(index)) {
        // Skip the remaining children so endGroup closes the whole current parent.
        skipToGroupEnd()
        if (isNode(parent)) {
            applier.up()
        }
        endGroup()
    }
}
