/*
 * Calls CustomerServiceReducer's path helpers on hand-built Path lists and compares the resulting
 * lists in full.
 */
package com.ixlelia.lhgroupapp.customerService

import app.customerservice.state.Path
import app.customerservice.state.State
import menu2.MenuItem2
import org.junit.Assert.assertEquals
import org.junit.Test

/** The help centre's path: a chosen sub-topic brings its parent topic, going back trims it. */
class CustomerServiceReducerTest {

    private val reducer = CustomerServiceReducer()
    private val root = Path("", "root")

    @Test
    fun subTopicAddsItsParentTopicOnceRootFirst() {
        val parent = MenuItem2.Item.ExpandableItem(text = "Booking", subItems = emptyList(), key = "BOOKING")
        val child = MenuItem2.Item.SubItem(text = "Payment", key = "PAYMENT", parent = parent)
        // The path already holds root and the parent topic, so selecting the sub-topic must append
        // only Payment, not repeat Booking.
        val state = State(path = listOf(root, Path("Booking", "BOOKING")))

        val path = reducer.mergeItemPath(state, CustomerServiceEvent.OnRegionItemSelected(child))

        assertEquals(listOf(root, Path("Booking", "BOOKING"), Path("Payment", "PAYMENT")), path)
    }

    @Test
    fun backFromShownOptionsKeepsAtMostTwoEntries() {
        val path = listOf(root, Path("Booking", "BOOKING"), Path("Payment", "PAYMENT", showOptions = true))

        // A last entry showing options is dropped; a path of just the root stays as it is.
        assertEquals(listOf(root, Path("Booking", "BOOKING")), reducer.trimPath(path))
        assertEquals(listOf(root), reducer.trimPath(listOf(root)))
    }
}
