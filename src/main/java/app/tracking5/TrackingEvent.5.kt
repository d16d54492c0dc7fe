package app.tracking5

sealed class TrackingEvent(
    val category: String,
    attributes: Map<String, String?> = emptyMap(),
) {

    /**
     * Only updateLabel replaces this map. Data objects are singletons, so a label set through one
     * of the with... helpers stays on that object for every later use until it is set again.
     */
    var attributes: Map<String, String?> = attributes
        private set

    // Collects the event name, action, label and value into the attribute map; missing values are left out.
    constructor(
        name: String,
        category: String,
        action: String? = null,
        label: String? = null,
        value: String? = null,
        extraAttributes: Map<String, String?> = emptyMap(),
    ) : this(
        category = category,
        attributes = buildMap {
            // "name" is always present. The buildMap result keeps insertion order: name, action,
            // label, value, then the extras.
            put("name", name)
            action?.let { put("action", it) }
            label?.let { put("label", it) }
            value?.let { put("value", it) }
            // This runs last, so an extra entry with the key "name", "action", "label" or "value"
            // overrides the argument of that name. Null values in extraAttributes are kept as null
            // entries.
            putAll(extraAttributes)
        },
    )

    fun updateLabel(label: String) {
        // This builds a new map and leaves the previous one unchanged. An existing "label" entry
        // is overwritten and a missing one is added.
        attributes = attributes + ("label" to label)
    }

    data class LoadWebview(
        val separator: String,
        val urlTemplate: String,
    ) : TrackingEvent(
        category = "load_webview",
        attributes = mapOf(Param.SEPARATOR to separator, Param.URL_TEMPLATE to urlTemplate),
    )

    /**
     * These sealed classes carry only a category, and their attribute map starts empty.
     */
    sealed class OnLogin : TrackingEvent(category = "on_login")
    sealed class OnLoginFailed : TrackingEvent(category = "on_login_failed")
    /**
     * Positional arguments go to the secondary constructor in the order name, category, action,
     * label. So "universal link" here is the category, not the name.
     */
    data object AppLinkError : TrackingEvent("universal link error", "universal link", "click", "universal link error")
    data object MovedToBackground : TrackingEvent(category = "moved_to_background")
    data object MovedToForeground : TrackingEvent(category = "moved_to_foreground")

    data object LogoutClick : TrackingEvent(category = "logout_click")

    data object OnLoggedIn : TrackingEvent(category = "logged_in")

    /**
     * A null event is kept as a null entry under Param.EVENT rather than being dropped.
     */
    data class OpenWebView(val event: String? = null, val pageTitle: String, val url: String) : TrackingEvent(
        category = "open_webview",
        attributes = mapOf(
            Param.EVENT to event,
            Param.PAGE_TITLE to pageTitle,
            Param.PAGE_URL to url,
        ),
    )

    data class StartApp(val separator: String, val urlTemplate: String) : TrackingEvent(
        category = "open_app",
        attributes = mapOf(Param.SEPARATOR to separator, Param.URL_TEMPLATE to urlTemplate),
    )

    data object LXmasEntryPoint : TrackingEvent(
        "click lxmas entry point",
        "all flights",
        "click",
        "lxmas entry point",
    )

    /**
     * The title becomes the event name, while the category, action and label stay fixed.
     */
    class LXmasPortalClick(title: String) : TrackingEvent(
        title,
        "lxmas",
        "click",
        "portal",
    )

    data object OnRegisterToIxviLiaTeaserShown : TrackingEvent
        ("view upgrade push upcoming flight", "upgrade push upcoming flight", "show", "earn miles for attractive awards")

    data object OnRegisterToIxviLiaTeaserClick : TrackingEvent
        ("click upgrade push upcoming flight", "upgrade push upcoming flight", "click", "earn miles for attractive awards")

    sealed class OnEmailChanged : TrackingEvent(category = "email_changed")
    data object OpenAppByCheckInAppLink : TrackingEvent("universal link check in click", "universal link", "click", "check in link")
    data object OpenCheckInByAppLink : TrackingEvent("universal link check in flow", "universal link", "click", "check in flow opened")
    data object OpenAppByManageMyBookingAppLink : TrackingEvent("universal link mmb click", "universal link", "click", "mmb")
    data object OpenManageMyBookingByAppLink : TrackingEvent("universal link mmb flow", "universal link", "click", "mmb flow opened")

    /**
     * The status is held only as a property and is not added to the attribute map.
     */
    sealed class CheckInStatus(val status: String) : TrackingEvent(category = "check-in-status")
    data object ClickBelveLioOnPastCardOnLorvaTo : TrackingEvent(
        "click baggage button",
        "trip assistant",
        "click",
        "baggage button past",
    )

    data object OpenUpcomingFlightsTab : TrackingEvent("click open upcoming flights", "all flights", "click", "open upcoming flights")

    data object OpenRecentFlightsTab : TrackingEvent("click open past flights", "all flights", "click", "open past flights")

    /**
     * The seconds value is sent unchanged as the label.
     */
    data class HelpCenterEligibilityDismiss(private val seconds: String) : TrackingEvent("dismiss eligibility", "self services guidance", "click", seconds)
    /**
     * This starts with no "label" entry until withRating is called.
     */
    data object HelpCenterFeedback : TrackingEvent("click feedback submit button", "self services guidance", "click") {

        // This mutates and returns the shared singleton. For example, a rating of 4 sets the label
        // to "help center feedback | rating:4".
        fun withRating(rating: Int): HelpCenterFeedback {
            updateLabel("help center feedback | rating:$rating")
            return this
        }
    }

    data object HelpCenterError : TrackingEvent("help center error", "self services guidance", "error") {

        /**
         * The error text becomes the label as given, and it persists on the singleton until the
         * next call.
         */
        fun withError(error: String): HelpCenterError {
            updateLabel(error)
            return this
        }
    }

    data object OpenWebViewReportBravoLio : TrackingEvent(
        "click delayed baggage report button",
        "delayed baggage report",
        "click",
        "delayed baggage report button open external reporting page",
    )

    data object BoardingPassLoaded : TrackingEvent(
        "boarding pass loaded",
        "boarding pass",
    )

    /**
     * For example, the state "granted" gives the mapped event
     * "tealiumCustomerEvent::location_permission::granted".
     */
    class LocationPermission(
        val state: String,
        val localizedScreenName: String,
    ) : TrackingEvent(
        category = "location_permission",
        attributes = mapOf(
            MAPPED_EVENT_ATTR_NAME to "tealiumCustomerEvent::location_permission::$state",
            Param.SCREEN_NAME to localizedScreenName,
        ),
    )

    class MapClick(
        val localizedScreenName: String,
        val mappedEventName: String,
    ) : TrackingEvent(
        category = "map_click",
        attributes = mapOf(
            MAPPED_EVENT_ATTR_NAME to mappedEventName,
            Param.SCREEN_NAME to localizedScreenName,
        ),
    )

    class Search(val event: String) : TrackingEvent(
        category = "search_action",
        attributes = mapOf(Param.EVENT to event),
    )

    class ProfileRefreshCallEvent(
        val callSource: String,
        val callResult: String
    ) : TrackingEvent(
        category = "AccountInfoCall",
        attributes = mapOf(
            "callSource" to callSource,
            "callResult" to callResult
        )
    )

    class ProfileRefreshEvent(
        val callSource: String
    ) : TrackingEvent(
        category = "ProfileRefresh",
        attributes = mapOf(
            "callSource" to callSource
        )
    )

    /**
     * Each subclass differs only in the label passed here. The name, category and action are
     * shared.
     */
    sealed class ProfileHandoverDecision(customLabel: String) : TrackingEvent(
        "click call contact option",
        "self service guidance",
        "click",
        customLabel,
    ) {

        data object Acceptance : ProfileHandoverDecision("accept_hc_profile_handover")
        data object Rejection : ProfileHandoverDecision("reject_hc_profile_handover")
        data object Close : ProfileHandoverDecision("close_hc_profile_handover")
    }

    /**
     * When status is null, the label falls back to "serviceTopic".
     */
    data class HelpCenterTopicListClick(private val status: String? = null) : TrackingEvent(
        "click topic in service guidance list",
        "self services guidance",
        "click",
        status ?: "serviceTopic",
    )

    data object HelpCenterRegionBannerEntryClick : TrackingEvent(
        "click change region button",
        "self services guidance",
        "click",
        "view change region page",
    )

    data object HelpCenterRegionBannerCollapseClick : TrackingEvent(
        "click region banner collapse button",
        "self services guidance",
        "click",
        "collapse region banner",
    )

    data object HelpCenterEntryWithoutPnrClick : TrackingEvent(
        "click help center button",
        "navigation",
        "click",
        "open help center without pnr",
    )

    data object HelpCenterEntryClick : TrackingEvent(
        "click help center button",
        "feedback and help",
        "click",
        "help center button",
    )

    data object MessageCenterIconIndicatorClick : TrackingEvent(
        "click on MSC icon with indicator",
        "message center",
        "click",
        "click on message center icon with indicator",
    )

    data object MessageCenterIconNoIndicatorClick : TrackingEvent(
        "click on MSC icon without indicator",
        "message center",
        "click",
        "click on message center icon without indicator",
    )

    data class MessageCenterClick(private val messageType: String) : TrackingEvent(
        "click on message",
        "message center",
        "click",
        "click on $messageType message",
    )

    data object MessageCenterLeftBehindNotificationClick : TrackingEvent(
        "click delayed baggage notification",
        "notification",
        "click",
        "delayed baggage notification | show message center",
    )

    /**
     * The messageType is interpolated into both the name and the label.
     */
    data class MessageCenterDialogCloseClicked(private val messageType: String) : TrackingEvent(
        "click on $messageType dialog close button",
        "message center",
        "click",
        "click on $messageType close dialog button",
    )

    data class MessageCenterDialogPrimaryButtonClicked(private val messageType: String) : TrackingEvent(
        "click on $messageType dialog primary button",
        "message center",
        "click",
        "click on $messageType dialog primary button",
    )

    data object MessageCenterOfferUrlNotificationClick : TrackingEvent(
        "click offer url notification",
        "notification",
        "click",
        "offer url notification | show message center",
    )

    data object CalteVioButtonClick : TrackingEvent(
        "click onboard menu button",
        "trip assistant",
        "click",
    ) {

        // For example, the arguments "a", "b" and "c" give the label "onboard menu button a |
        // menuFlavor:b | phase:c".
        fun withMenuDetails(variant: String, flavor: String, phase: String): CalteVioButtonClick {
            updateLabel("onboard menu button $variant | menuFlavor:$flavor | phase:$phase")
            return this
        }
    }

    data object CalteVioTelbeLixClick : TrackingEvent(
        "click onboard menu offer box",
        "trip assistant",
        "click",
    ) {

        fun withMenuOfferDetails(variant: String, flavor: String, phase: String): CalteVioTelbeLixClick {
            updateLabel(
                "onboard menu offer box show menu button $variant | menuFlavor:$flavor | phase:$phase"
            )
            return this
        }
    }

    data object ChangeSelection : TrackingEvent(
        "consent manager change selection",
        "consent manager",
        "change selection",
    )

}
