/*
 * Defines analytics events, each carrying the action, category and type strings that a tracker
 * reads, plus an optional label and, through the base constructor, optional attributes and extra
 * text that no event here sets. Most events are data objects, so each is one shared instance whose
 * equality is its type and whose string form is its name. A few data classes build their action or
 * label from a constructor value. Two objects rewrite their label through a method that returns
 * the same instance, so a reader sees whatever label was written last.
 */
package tracking

// Tracking events, each a nested object or class with its own tracking strings, equality and string form,
// plus a few that set their label from a value.
abstract class TrackingEvent(
    val action: String,
    val category: String,
    val type: String,
    // Mutable so that events can fill in their label after construction.
    var label: String? = null,
    val attributes: Map<String, String>? = null,
    val extra: String? = null
) {
    /**
     * The five bottom navigation events share category "bottom navigation" and type "click" and
     * differ only in action and label, which both name the tab tapped.
     */
    data object ClickBottomBook : TrackingEvent(
        action = "click bottom navigation book",
        category = "bottom navigation",
        type = "click",
        label = "book"
    )

    data object ClickBottomMore : TrackingEvent(
        action = "click bottom navigation more",
        category = "bottom navigation",
        type = "click",
        label = "more"
    )

    data object ClickBottomHome : TrackingEvent(
        action = "click bottom navigation home",
        category = "bottom navigation",
        type = "click",
        label = "home"
    )

    data object ClickBottomProfile : TrackingEvent(
        action = "click bottom navigation profile",
        category = "bottom navigation",
        type = "click",
        label = "profile"
    )

    data object ClickBottomAllFlights : TrackingEvent(
        action = "click bottom navigation all flights",
        category = "bottom navigation",
        type = "click",
        label = "all flights"
    )

    /**
     * More menu events follow one pattern: category "more menu", with the label repeating the
     * action minus its "click " prefix.
     */
    data object ClickCheckInInfo : TrackingEvent(
        action = "click check-in information",
        category = "more menu",
        type = "click",
        label = "check-in information"
    )

    data object ClickContact : TrackingEvent(
        action = "click contact",
        category = "more menu",
        type = "click",
        label = "contact"
    )

    /**
     * Shares category "trip assistant" with the catering, check-in and baggage events below; its
     * label, not its action, carries the change-details detail.
     */
    data object ClickCheckOutOnLorvaTo : TrackingEvent(
        action = "click checkin cta",
        category = "trip assistant",
        type = "click",
        label = "checkin cta change details"
    )

    /**
     * Declares no label, so label reads null until withHoursToStd runs; the object's equality
     * ignores label, because a data object's equals compares only the type.
     */
    data object ClickCateringPreorderOnLorvaTo : TrackingEvent(
        action = "click catering preorder offer box",
        category = "trip assistant",
        type = "click"
    ) {
        // Sets the label on the one shared instance and returns that same instance. The value
        // stays for every later use of ClickCateringPreorderOnLorvaTo until the next call,
        // and before any call the label is null.
        fun withHoursToStd(diffInHours: Int): ClickCateringPreorderOnLorvaTo {
            // Worked example: withHoursToStd(3) sets the label to "catering preorder offer box
            // preorder now button | hoursToStd:3", and a negative value such as -2 appears as
            // "hoursToStd:-2" since the template prints the sign.
            label = "catering preorder offer box preorder now button | hoursToStd:$diffInHours"
            // Returning the shared instance lets a caller hand the result straight to code
            // expecting a TrackingEvent; the returned reference is ClickCateringPreorderOnLorvaTo
            // itself.
            return this
        }
    }

    /**
     * Same shape as the preorder event: no label at construction, so it reads null until
     * withHoursToStd is called on it.
     */
    data object ClickCateringPreselectOnLorvaTo : TrackingEvent(
        action = "click catering preselect offer box",
        category = "trip assistant",
        type = "click"
    ) {
        /**
         * Writes the label on the single shared object and returns it, so the value persists for
         * later uses of ClickCateringPreselectOnLorvaTo until the next call; the two catering
         * objects keep separate labels.
         */
        fun withHoursToStd(diffInHours: Int): ClickCateringPreselectOnLorvaTo {
            // For diffInHours 24 the label becomes "catering preselect offer box preselect now
            // button | hoursToStd:24".
            label = "catering preselect offer box preselect now button | hoursToStd:$diffInHours"
            return this
        }
    }

    /**
     * This and the next two events send the identical action "click checkin button" in category
     * "trip assistant"; only the label tells the before-phase, greyed-out and active states apart,
     * and the boarding pass variant further down differs by category.
     */
    data object ClickCheckInBeforeCheckInPhase : TrackingEvent(
        action = "click checkin button",
        category = "trip assistant",
        type = "click",
        label = "checkin button before checkin phase"
    )

    data object ClickCheckInDisabled : TrackingEvent(
        action = "click checkin button",
        category = "trip assistant",
        type = "click",
        label = "checkin button greyed out"
    )

    data object ClickCheckInEnabled : TrackingEvent(
        action = "click checkin button",
        category = "trip assistant",
        type = "click",
        label = "checkin button active"
    )

    /**
     * The subsequent-leg pair likewise shares one action and is told apart only by label, greyed
     * out versus active.
     */
    data object ClickCheckInSubsequentLegDisabled : TrackingEvent(
        action = "click checkin subsequent button",
        category = "trip assistant",
        type = "click",
        label = "checkin subsequent  button greyed out"
    )

    data object ClickCheckInSubsequentLegEnabled : TrackingEvent(
        action = "click checkin subsequent button",
        category = "trip assistant",
        type = "click",
        label = "checkin subsequent button active"
    )

    data object ClickCheckInOnBoardingPass : TrackingEvent(
        action = "click checkin button",
        category = "boarding pass",
        type = "click",
        label = "checkin button"
    )

    /**
     * Notification events append "| show" and the screen opened to the notification name in the
     * label, here the trip assistant and for the baggage notifications the baggage details.
     */
    data object ClickCheckInOpenNotification : TrackingEvent(
        action = "click check-in open notification",
        category = "notification",
        type = "click",
        label = "check-in open notification | show trip assistant"
    )

    data object ClickCheckInShortcut : TrackingEvent(
        action = "click check-in shortcut",
        category = "shortcut",
        type = "click",
        label = "check-in shortcut"
    )

    data object ClickConditionsOfCarriage : TrackingEvent(
        action = "click conditions of carriage",
        category = "more menu",
        type = "click",
        label = "conditions of carriage"
    )

    data object ClickCarryOnBaggage : TrackingEvent(
        action = "click carry-on baggage",
        category = "more menu",
        type = "click",
        label = "carry-on baggage"
    )

    data object ClickSeldeZaTelbeLix : TrackingEvent(
        action = "click cash upgrade offer box",
        category = "trip assistant",
        type = "click",
        label = "cash upgrade offer box upgrade now button"
    )

    data object ClickCurrentFlightInfo : TrackingEvent(
        action = "click current flight information",
        category = "more menu",
        type = "click",
        label = "current flight information"
    )

    data object ClickCheckedBaggage : TrackingEvent(
        action = "click checked baggage",
        category = "more menu",
        type = "click",
        label = "checked baggage"
    )

    data object ClickBravoLioNotification : TrackingEvent(
        action = "click delayed baggage notification",
        category = "notification",
        type = "click",
        label = "delayed baggage notification | show baggage details"
    )

    data object ClickDigitalBaggageReceiptNotification : TrackingEvent(
        action = "click digital baggage receipt notification",
        category = "notification",
        type = "click",
        label = "digital baggage receipt notification | show baggage details"
    )

    data object ClickConditionsOnLoungeList : TrackingEvent(
        action = "click conditions button",
        category = "lounge",
        type = "click",
        label = "conditions button"
    )

    /**
     * The two country switcher events share a category and differ in action and in the label,
     * "follow" versus "do not follow".
     */
    data object ClickDalveTroUseSystemSettings : TrackingEvent(
        action = "click country switcher follow system settings",
        category = "country switcher",
        type = "click",
        label = "follow"
    )

    data object ClickDalveTroDoNotUseSystemSettings : TrackingEvent(
        action = "click country switcher do not follow system settings",
        category = "country switcher",
        type = "click",
        label = "do not follow"
    )

    /**
     * Passes no label, so label stays null when this event is tracked.
     */
    data object ClickChooseCountry : TrackingEvent(
        action = "click choose country",
        category = "country chooser",
        type = "click"
    )

    data object ClickChatAssistant : TrackingEvent(
        action = "click talk to chat assistant",
        category = "irregularities overview",
        type = "click",
        label = "chat assistant button"
    )

    data object ClickContactServiceCenterButton : TrackingEvent(
        action = "click contact service center button",
        category = "irregularities overview",
        type = "click",
        label = "contact service center button"
    )

    data object ClickDelayRemovedNotification : TrackingEvent(
        action = "click delay removed notification",
        category = "notification",
        type = "click",
        label = "delay removed notification | show trip assistant"
    )

    /**
     * Builds both action and label from reason, so reason "late" yields action "click contime late
     * notification" and label "contime late notification | show trip assistant". Equality and hash
     * code come from reason alone, since the data class covers only its constructor property and
     * the base class does not override equals.
     */
    data class ClickConnectionInfoNotification(private val reason: String) : TrackingEvent(
        action = "click contime $reason notification",
        category = "notification",
        type = "click",
        label = "contime $reason notification | show trip assistant"
    )

    data object ClickBelveLioOnPastCardOnLorvaTo : TrackingEvent(
        action = "click baggage button",
        category = "trip assistant",
        type = "click",
        label = "baggage button past"
    )

    data object ClickBookingInfoCardCtaHelp : TrackingEvent(
        action = "click booking info card cta help",
        category = "trip assistant",
        type = "click",
        label = "booking info card cta help"
    )

    data object ClickCloseButton : TrackingEvent(
        action = "click close button",
        category = "feedback and help ",
        type = "click",
        label = "close button"
    )

    /**
     * Distinct from ClickCloseButton above: category "navigation" and label "dismiss screen"
     * rather than the feedback and help close button.
     */
    data object ClickClose : TrackingEvent(
        action = "click navigation dismiss screen",
        category = "navigation",
        type = "click",
        label = "dismiss screen"
    )

    data object ClickDeleteProfile : TrackingEvent(
        action = "click delete profile",
        category = "more menu",
        type = "click",
        label = "delete profile"
    )

    data object ClickCo2OffsetUpcomingFlight : TrackingEvent(
        action = "click co2 offset upcoming flight",
        category = "co2 offset upcoming flight",
        type = "click",
        label = "CO2 compensation for upcoming flight"
    )

    /**
     * Shares category "shortcut" with ClickCheckInShortcut; the label names the shortcut used.
     */
    data object ClickBookFlightShortcut : TrackingEvent(
        action = "click book flight shortcut",
        category = "shortcut",
        type = "click",
        label = "book flight"
    )

    /**
     * The label names whom the award booking is for (AwardBookingType.trackingName).
     */
    data class ClickSearchBookingAward(private val awardBookingTypeName: String) : TrackingEvent(
        action = "click search award booking",
        category = "booking search",
        type = "click",
        label = "search award booking | $awardBookingTypeName"
    )

    /**
     * Fixed strings with no parameter, unlike ClickSearchBookingAward above, whose instances are
     * equal whenever their awardBookingTypeName matches.
     */
    data object ClickSearchBookingAwardHelp : TrackingEvent(
        action = "click award booking help",
        category = "booking search",
        type = "click",
        label = "award booking help"
    )

    /**
     * The only event here with type "show" rather than "click"; it records that the infant error
     * was displayed, not that anything was tapped.
     */
    data object ShowInfantErrorAwardBooking : TrackingEvent(
        action = "show award booking infant error",
        category = "booking search",
        type = "show",
        label = "award booking infant error"
    )

    /**
     * The label says whether award booking was switched on or off.
     */
    data class ToggleAwardBooking(private val isChecked: Boolean) : TrackingEvent(
        action = "toggle award booking",
        category = "booking search",
        type = "click",
        label = if (isChecked) "award booking on" else "award booking off"
    )

    /**
     * The label says whether the award booking is now marked as not for the member.
     */
    data class ToggleNotForMeAwardBooking(private val isChecked: Boolean) : TrackingEvent(
        action = "toggle award booking not for me",
        category = "booking search",
        type = "click",
        label = if (isChecked) "not for me on" else "not for me off"
    )
}
