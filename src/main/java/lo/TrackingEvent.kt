/*
 * Defines a closed set of analytics events, each carrying a title, category, action, label,
 * optional value and a metadata map. Most events are fixed singletons whose strings are passed
 * once to the base constructor. A few are data classes that build their strings from an argument,
 * and CustomTrackingEvent lets the caller supply every field. Code that receives a TrackingEvent
 * only needs the six base properties, never the concrete subclass. Because the hierarchy is
 * sealed, a when over TrackingEvent can be exhaustive without an else branch, so adding a subclass
 * breaks such a when until it gets a branch.
 */
package lo

import androidx.annotation.Keep

/**
 * Keep tells code shrinkers such as R8 not to remove or rename this class.
 */
@Keep
sealed class TrackingEvent(
    title: String,
    category: String,
    action: String,
    label: String = "",
    value: String? = null,
    metadata: Map<String, String> = emptyMap(),
) {

    /**
     * The constructor takes plain parameters and copies them into these open properties.
     * Subclasses that override them, such as CustomTrackingEvent, get their own backing fields,
     * and reads through a TrackingEvent reference then return the subclass values.
     */
    open var title: String = title
    /**
     * category is the only read-only property. The rest are var, so assigning one on a data object
     * singleton changes it for every later use of that object in the process.
     */
    open val category: String = category
    open var action: String = action
    /**
     * label defaults to an empty string, not null, so events built without a label, such as
     * ClickUpcomingFlights or ClickScan, report "".
     */
    open var label: String = label
    /**
     * value is the only nullable field. No predefined event sets it, so only CustomTrackingEvent
     * can pass one.
     */
    open var value: String? = value
    /**
     * metadata defaults to an empty map and no fixed event passes any, so only CustomTrackingEvent
     * carries entries.
     */
    open var metadata: Map<String, String> = metadata

    /**
     * TRIP ASSISTANT
     */


    data object ClickMiniAssistant : TrackingEvent(
        title = "click mini trip assistant",
        category = "mini trip assistant",
        action = "click",
        label = "assistant",
    )

    /**
     * Shares category "mini trip assistant" with ClickMiniAssistant. The two differ in title and
     * in a label naming the tapped control.
     */
    data object ClickSettingsOnMiniAssistant : TrackingEvent(
        title = "click mini trip assistant settings button",
        category = "mini trip assistant",
        action = "click",
        label = "settings",
    )

    /**
     * The category "mini trip assistant dismissed" separates this tap from taps on the visible
     * assistant, even though the label still names the assistant.
     */
    data object ClickShowAssistant : TrackingEvent(
        title = "click show assistant button",
        category = "mini trip assistant dismissed",
        action = "click",
        label = "show assistant",
    )

    /**
     * Its category is "notification" rather than a trip assistant category. The label holds two
     * parts joined by " | ".
     */
    data object ClickWebCkiInviteNotification : TrackingEvent(
        title = "click web cki invite notification",
        category = "notification",
        action = "click",
        label = "web cki invite notification | show trip assistant",
    )

    /**
     * Lets a caller set all six fields directly. As a data class, its equals, hashCode, toString
     * and copy use all six constructor properties, so two instances with equal strings and equal
     * maps are equal. metadata has no default and must always be passed, while value defaults to
     * null. Each override is also handed to the base constructor, so base and subclass fields
     * start out equal, but later assignments reach only the subclass fields.
     */
    data class CustomTrackingEvent(
        override var title: String,
        override val category: String,
        override var action: String,
        override var label: String,
        override var value: String? = null,
        override var metadata: Map<String, String>
    ) : TrackingEvent(title, category, action, label, value, metadata)

    /**
     * NAVIGATION
     */

    data object ClickShare : TrackingEvent(
        title = "click share button",
        category = "navigation",
        action = "click",
        label = "share button",
    )

    /**
     * Its category is "all flights", shared with CloseRecentFlightsTab and
     * CloseUpcomingFlightsTab, not "navigation".
     */
    data object ClickSwitchFlight : TrackingEvent(
        title = "click switch flight",
        category = "all flights",
        action = "click",
        label = "switch flight",
    )

    /**
     * Filed under category "irregularities overview" instead of the navigation group it is
     * declared with.
     */
    data object ClickTravelByTrain : TrackingEvent(
        title = "click travel by train button",
        category = "irregularities overview",
        action = "click",
        label = "travel by train button irregularity",
    )

    /**
     * No label is passed, so label is the empty default.
     */
    data object ClickUpcomingFlights : TrackingEvent(
        title = "click upcoming flights trip",
        category = "upcoming flights",
        action = "click",
    )

    /**
     * UPGRADE PUSH
     */

    data object ClickRegisterForIxviLia : TrackingEvent(
        title = "open miles and more login upgrade push",
        category = "upgrade push more menu",
        action = "click",
        label = "open miles and more login upgrade push",
    )

    /**
     * The action is "close" rather than "click". The register click on the same dialog,
     * ClickRegisterForIxviLiaOnUpcomingFlights, uses the same category.
     */
    data object DismissRegisterForIxviLiaDialog : TrackingEvent(
        title = "close upgrade push upcoming flight",
        category = "upgrade push upcoming flight",
        action = "close",
        label = "close upgrade push upcoming flight pop up",
    )

    /**
     * Its title and label extend ClickRegisterForIxviLia's strings with "upcoming flight" and
     * "upcoming flight pop up". That keeps it apart from the more menu variant, whose category is
     * "upgrade push more menu".
     */
    data object ClickRegisterForIxviLiaOnUpcomingFlights : TrackingEvent(
        title = "open miles and more login upgrade push upcoming flight",
        category = "upgrade push upcoming flight",
        action = "click",
        label = "open miles and more login upgrade push upcoming flight pop up",
    )

    /**
     * MISCELLANEOUS
     */

    data object ClickBelveLioOnPastCardOnLorvaTo : TrackingEvent(
        title = "click baggage button",
        category = "trip assistant",
        action = "click",
        label = "baggage button past",
    )

    /**
     * Shares category "trip assistant" with ClickBelveLioOnPastCardOnLorvaTo, and the labels tell
     * them apart.
     */
    data object ClickJalleVoButtonOnLorvaTo : TrackingEvent(
        title = "click security waiting times button",
        category = "trip assistant",
        action = "click",
        label = "security waiting times",
    )

    /**
     * ClickFrequentFlightNumber, ClickFrequentFlightDelete and ClickFrequentFlightDeleteCancel all
     * send the label "frequent flight number", so only their titles separate them. The copy and
     * confirm-delete events carry their own labels.
     */
    data object ClickFrequentFlightNumber : TrackingEvent(
        title = "click frequent flight number",
        category = "miscellaneous",
        action = "click",
        label = "frequent flight number",
    )

    data object ClickFrequentFlightNumberToCopy : TrackingEvent(
        title = "click frequent flight number to copy",
        category = "miscellaneous",
        action = "click",
        label = "frequent flight number copied",
    )

    data object ClickFrequentFlightDelete : TrackingEvent(
        title = "click frequent flight delete",
        category = "miscellaneous",
        action = "click",
        label = "frequent flight number",
    )

    data object ClickFrequentFlightDeleteCancel : TrackingEvent(
        title = "click frequent flight delete cancel",
        category = "miscellaneous",
        action = "click",
        label = "frequent flight number",
    )

    /**
     * Only this event's label marks a completed deletion. The cancel event above keeps the plain
     * label.
     */
    data object ClickFrequentFlightDeleteToConfirm : TrackingEvent(
        title = "click frequent flight delete to confirm",
        category = "miscellaneous",
        action = "click",
        label = "frequent flight number deleted",
    )

    /**
     * Its label "settings" matches ClickSettingsOnMiniAssistant, so category "miscellaneous"
     * against "mini trip assistant" is what distinguishes the two.
     */
    data object ClickProfileSettings : TrackingEvent(
        title = "click profile settings in account menu",
        category = "miscellaneous",
        action = "click",
        label = "settings",
    )

    /**
     * The two close-tab events share category "all flights" with ClickSwitchFlight. Their labels
     * say which tab was closed.
     */
    data object CloseRecentFlightsTab : TrackingEvent(
        title = "click close past flights",
        category = "all flights",
        action = "click",
        label = "close past flights",
    )

    data object CloseUpcomingFlightsTab : TrackingEvent(
        title = "click close upcoming flights",
        category = "all flights",
        action = "click",
        label = "close upcoming flights",
    )

    /**
     * Title and label are built from bannerName when the instance is constructed. For example,
     * bannerName "promo" gives title "click action button promo" and label "promo action button".
     * Equality and hashCode use only bannerName, the one constructor property, so the derived
     * strings are not compared.
     */
    data class FirestoreBannerActionClick(val bannerName: String) : TrackingEvent(
        title = "click action button $bannerName",
        category = "banner",
        action = "click",
        label = "$bannerName action button",
    )

    /**
     * Follows the pattern of FirestoreBannerActionClick with "collapse": "promo" yields title
     * "click collapse button promo" and label "promo collapse button". Both banner events share
     * category "banner", so the banner name appears only in title and label.
     */
    data class FirestoreBannerCollapseClick(val bannerName: String) : TrackingEvent(
        title = "click collapse button $bannerName",
        category = "banner",
        action = "click",
        label = "$bannerName collapse button",
    )

    /**
     * internal limits this and the other help events to the declaring module, while the sealed
     * base stays public.
     */
    internal data object HelpAndFeedbackEntryBtnClick : TrackingEvent(
        title = "click help and feedback toolbar icon",
        category = "navigation",
        action = "click",
        label = "view help and feedback page",
    )

    internal data object HelpCenterAppFeedbackClick : TrackingEvent(
        title = "click app feedback banner",
        category = "self services guidance",
        action = "click",
        label = "open app feedback page",
    )

    /**
     * The label is status when status is non-null and "contactOption" otherwise. The elvis
     * operator replaces only null, so an empty status gives an empty label. status is the only
     * data class property, so equality ignores the derived label.
     */
    internal data class HelpCenterContactOptionsClick(val status: String? = null) : TrackingEvent(
        title = "click contact option",
        category = "self services guidance",
        action = "click",
        label = status ?: "contactOption",
    )

    /**
     * The continue and dismiss events share category and label "chatbot language dialog", so only
     * their titles differ.
     */
    internal data object HelpCenterChatbotLanguageDialogContinueClick : TrackingEvent(
        title = "click continue on chatbot language dialog",
        category = "self service guidance",
        action = "click",
        label = "chatbot language dialog",
    )

    internal data object HelpCenterChatbotLanguageDialogDismissClick : TrackingEvent(
        title = "click dismiss on chatbot language dialog",
        category = "self service guidance",
        action = "click",
        label = "chatbot language dialog",
    )

    /**
     * ClickSignIn, ClickPreSCN, ClickScan and ClickExplore pass no label and so report an empty
     * string. The other more menu entries name themselves in the label.
     */
    data object ClickSignIn : TrackingEvent(
        title = "click sign in more menu",
        category = "more menu",
        action = "click",
    )

    data object ClickPreSCN : TrackingEvent(
        title = "click pre security notification",
        category = "more menu",
        action = "click",
    )

    data object ClickScan : TrackingEvent(
        title = "click scan",
        category = "more menu",
        action = "click",
    )

    data object ClickServices : TrackingEvent(
        title = "click services more menu",
        category = "more menu",
        action = "click",
        label = "services",
    )

    data object ClickExplore : TrackingEvent(
        title = "click explore",
        category = "more menu",
        action = "click",
    )

    data object ClickAircraft : TrackingEvent(
        title = "click aircraft",
        category = "more menu",
        action = "click",
        label = "aircraft",
    )

    data object ClickTravelClasses : TrackingEvent(
        title = "click travel classes",
        category = "more menu",
        action = "click",
        label = "travel classes",
    )

    data object ClickBaggage : TrackingEvent(
        title = "click baggage",
        category = "more menu",
        action = "click",
        label = "baggage",
    )

    data object ClickSportsBaggage : TrackingEvent(
        title = "click sports baggage",
        category = "more menu",
        action = "click",
        label = "sports baggage",
    )

    data object ClickDigitalServiceCard : TrackingEvent(
        title = "click digital service card",
        category = "more menu",
        action = "click",
        label = "digital service card",
    )

    data object ClickSeatMap : TrackingEvent(
        title = "click seat map",
        category = "more menu",
        action = "click",
        label = "seat map",
    )

    data object ClickMealChoices : TrackingEvent(
        title = "click meal choices",
        category = "more menu",
        action = "click",
        label = "meal choices",
    )

    data object ClickTravelBriefing : TrackingEvent(
        title = "click travel briefing",
        category = "more menu",
        action = "click",
        label = "travel briefing",
    )

    data object ClickVisaHealthImmigration : TrackingEvent(
        title = "click visa health immigration",
        category = "more menu",
        action = "click",
        label = "visa health immigration",
    )

    data object ClickSpecialRequirements : TrackingEvent(
        title = "click special requirements",
        category = "more menu",
        action = "click",
        label = "special requirements",
    )

    data object ClickSpecialCare : TrackingEvent(
        title = "click special care",
        category = "more menu",
        action = "click",
        label = "special care",
    )

    data object ClickUpgrade : TrackingEvent(
        title = "click upgrade",
        category = "more menu",
        action = "click",
        label = "upgrade",
    )

    /**
     * ClickUpdateNow and ClickUpdateNotNow form a pair under category "miscellaneous", separated
     * by label "update now" or "not now".
     */
    data object ClickUpdateNow : TrackingEvent(
        title = "click misc update now",
        category = "miscellaneous",
        action = "click",
        label = "update now",
    )

    data object ClickUpdateNotNow : TrackingEvent(
        title = "click misc not now",
        category = "miscellaneous",
        action = "click",
        label = "not now",
    )

    /**
     * ClickBrineNorLogin, ClickBrineNorContinue and ClickBrineNorRemoveData share category "soft
     * logout". The label names the chosen button: login, continue or remove data.
     */
    data object ClickBrineNorLogin : TrackingEvent(
        title = "click soft logout login button",
        category = "soft logout",
        action = "click",
        label = "login",
    )

    data object ClickBrineNorContinue : TrackingEvent(
        title = "click soft logout continue button",
        category = "soft logout",
        action = "click",
        label = "continue",
    )

    data object ClickBrineNorRemoveData : TrackingEvent(
        title = "click soft logout remove data button",
        category = "soft logout",
        action = "click",
        label = "remove data",
    )

    data object ClickWhatsNew : TrackingEvent(
        title = "click whatsnew more menu",
        category = "more menu",
        action = "click",
        label = "whatsnew",
    )

    data object ClickStarBiometrics : TrackingEvent(
        title = "click star alliance biometrics",
        category = "more menu",
        action = "click",
        label = "star alliance biometrics",
    )

    data object ClickFeedback : TrackingEvent(
        title = "click feedback more menu",
        category = "more menu",
        action = "click",
        label = "feedback",
    )

    data object ClickCustomerService : TrackingEvent(
        title = "click miles and more customer service",
        category = "more menu",
        action = "click",
        label = "miles and more customer service",
    )

    data object ClickTermsAndConditions : TrackingEvent(
        title = "click terms and conditions",
        category = "more menu",
        action = "click",
        label = "terms and conditions",
    )

    data object ClickImpress : TrackingEvent(
        title = "click impress",
        category = "more menu",
        action = "click",
        label = "impress",
    )

    data object ClickPrivacyPolicy : TrackingEvent(
        title = "click privacy policy",
        category = "more menu",
        action = "click",
        label = "privacy policy",
    )

    /**
     * Uses category "logged out", unlike the more menu entries declared before it.
     */
    data object ClickSignOut : TrackingEvent(
        title = "click signout timeout button",
        category = "logged out",
        action = "click",
        label = "signout timeout button",
    )

    /**
     * Its action "onClickExitCtn" differs from the "click" and "close" used by the other events.
     * No label is set, so label is empty.
     */
    data object ClickExitFlow : TrackingEvent(
        title = "clickExitCtn",
        category = "check in process",
        action = "onClickExitCtn",
    )

    /**
     * ClickFreeWebCheckin and ClickRegister share category "bundle login", and the label
     * identifies which option was chosen.
     */
    data object ClickFreeWebCheckin : TrackingEvent(
        title = "click free web checkin bundle login",
        category = "bundle login",
        action = "click",
        label = "free web checkin bundle login",
    )

    data object ClickRegister : TrackingEvent(
        title = "click bundle login register",
        category = "bundle login",
        action = "click",
        label = "register",
    )

    /**
     * The two map events use category "map", while their titles and labels say they were reached
     * from the boarding document.
     */
    data object ClickStarAllianceBiometricsFromMap : TrackingEvent(
        title = "click star alliance biometrics from boarding document",
        category = "map",
        action = "click",
        label = "star alliance biometrics from boarding document",
    )

    data object ClickTravelClassesFromMap : TrackingEvent(
        title = "click travel classes from boarding document",
        category = "map",
        action = "click",
        label = "travel classes from boarding document",
    )

    /**
     * Shares label "digital service card" with ClickDigitalServiceCard but uses category "boarding
     * pass" instead of "more menu", so the category tells the two apart.
     */
    data object ClickDigitalServiceCard1 : TrackingEvent(
        title = "Click DSC from the notification popup to open DSC page",
        category = "boarding pass",
        action = "click",
        label = "digital service card",
    )

    /**
     * The title speaks of dismissing the waiting time popup, while the action is "click" and the
     * label names the continue control.
     */
    data object ClickContinueWaitungTimePopup : TrackingEvent(
        title = "dismiss the waiting time popup",
        category = "boarding pass",
        action = "click",
        label = "security waiting time continue",
    )

    /**
     * Sits under category "boarding pass" with ClickDigitalServiceCard1. Its label "close digital
     * service card" marks the dismissal instead of the opening.
     */
    data object DismissServiceCardPop : TrackingEvent(
        title = "Dismiss the DSC pop-up",
        category = "boarding pass",
        action = "click",
        label = "close digital service card",
    )

    /**
     * ClickServiceCardImage, ClickConfirmToOpenClipBoard and ClickCancelToOpenClipBoard send the
     * same title and category, so only the label tells the copy, open and cancel taps apart.
     */
    data object ClickServiceCardImage : TrackingEvent(
        title = "click dsc number copied profile",
        category = "digital service card",
        action = "click",
        label = "digital service card number copied profile",
    )

    /**
     * The label ends in "open" here and in "cancel" for the next event. Title and category match
     * ClickServiceCardImage.
     */
    data object ClickConfirmToOpenClipBoard : TrackingEvent(
        title = "click dsc number copied profile",
        category = "digital service card",
        action = "click",
        label = "copied number to clipboard open",
    )

    data object ClickCancelToOpenClipBoard : TrackingEvent(
        title = "click dsc number copied profile",
        category = "digital service card",
        action = "click",
        label = "copied number to clipboard cancel",
    )
}
