/*
 * Declares what the booking list presenter needs from its screen: view bindings, the booking state
 * holder, search text and navigation callbacks. It also inherits recycler, refresh and BrineNor
 * host capabilities.
 */
package app.bookings

import com.ixlelia.lhgroupapp.irreg.databinding.FragmentIrregBinding
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import ui.uilegacy.databinding.ComponentRecyclerViewBinding
import brinenor.BrineNorHost
import app.toggles.SyncRefreshHost
import databinding.ToolbarBinding
import ui.list.RecyclerViewHost

interface BookingListView : RecyclerViewHost, SyncRefreshHost, BrineNorHost {
    /**
     * The presenter uses this value both to select the bound and to build the HelpAndFeedback
     * navigation action.
     */
    val searchText: String

    val entryWay: FragmentWayOfEntry
    val bookingActions: IrregularityViewModel

    val toolbarComponent: ToolbarBinding
    val presenterState: FragmentIrregBinding

    fun openChatbot(chatbotEntryData: ChatbotEntryData)
    fun showBookingDetails(boundId: String, flightId: String)

    val recyclerBinding: ComponentRecyclerViewBinding
}
