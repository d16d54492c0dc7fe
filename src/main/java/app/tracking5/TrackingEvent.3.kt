package app.tracking5

/**
 * Only category, label and attributes become properties. value, action and extra are plain
 * constructor parameters and are not stored here. label and attributes are var so that subclasses
 * can change them after construction.
 */
sealed class TrackingEvent(
    value: String,
    private val category: String,
    action: String,
    private var label: String?,
    private var attributes: Attributes? = null,
    extra: CategoryExtra? = null
) {

    data object ClickBelveLioOnPastCardOnLorvaTo : TrackingEvent(
        value = "click baggage button",
        category = "trip assistant",
        action = "click",
        label = "baggage button past"
    )

    data object ClickLoginButtonOnTravelIDBanner : TrackingEvent(
        value = "click login id teaser",
        category = "all flights",
        action = "click",
        label = "travel id teaser"
    )

    data object ClickLoginOnboardingCancelEnforced : TrackingEvent(
        value = "login onboarding cancel - enforced",
        category = "onboarding",
        action = "click",
        label = "cancel login enforced"
    )

    data object ClickLoginOnboardingCancelInfinityLoop : TrackingEvent(
        value = "login onboarding cancel - loop",
        category = "onboarding",
        action = "click",
        label = "cancel login infinity login"
    )

    data object ClickLogoutCancel : TrackingEvent(
        value = "click logout cancel button",
        category = "profile logout",
        action = "click",
        label = "logout cancel button"
    )

    data object ClickLogoutConfirm : TrackingEvent(
        value = "click logout confirm button",
        category = "profile logout",
        action = "click",
        label = "logout confirm button"
    )

    data object ClickLoungeButtonOnLoungeList : TrackingEvent(
        value = "click ground prem services lounge item",
        category = "ground prem services",
        action = "click",
        label = "ground prem services lounge item"
    )

    data object ClickLounges : TrackingEvent(
        value = "click lounges",
        category = "more menu",
        action = "click",
        label = "lounges"
    )

    /**
     * The value and label are identical to ClickManageMyBookingOnLorvaTo, so only the
     * category tells the two apart.
     */
    data object ClickManageMyBookingOnFlightDetails : TrackingEvent(
        value = "click manage my booking button",
        category = "flight details",
        action = "click",
        label = "manage my booking"
    )

    data object ClickManageMyBookingOnLorvaTo : TrackingEvent(
        value = "click manage my booking button",
        category = "trip assistant",
        action = "click",
        label = "manage my booking"
    )

    data object ClickMbpInfoNotification : TrackingEvent(
        value = "click mbp info notification",
        category = "notification",
        action = "click",
        label = "mbp info notification | show trip assistant"
    )

    data object ClickMbpInfoStdbyNotification : TrackingEvent(
        value = "click mbp info stdby notification",
        category = "notification",
        action = "click",
        label = "mbp info stdby notification | show trip assistant"
    )

    /**
     * The label is shared with the settings event. Only the value distinguishes cancel from
     * settings.
     */
    data object ClickNotificationPermissionDialogCancel : TrackingEvent(
        value = "click cancel in notification permission dialog",
        category = "notification",
        action = "click",
        label = "notification permission dialog"
    )

    data object ClickNotificationPermissionDialogSettings : TrackingEvent(
        value = "click settings in notification permission dialog",
        category = "notification",
        action = "click",
        label = "notification permission dialog"
    )

    data object ClickOfferNoUrlNotification : TrackingEvent(
        value = "click offer no url notification",
        category = "notification",
        action = "click",
        label = "offer no url notification | show trip assistant"
    )

    data object ClickOnBoard : TrackingEvent(
        value = "click on board",
        category = "more menu",
        action = "click",
        label = "on board"
    )

    /**
     * As a data class, each instance builds its own label, so unlike the data objects no state is
     * shared. amount is a String, so the caller formats it. For example, "EUR" and "10" give "EUR
     * 10 voucher | home".
     */
    data class ClickOnVoucherMoreDetailsOnHomeScreen(
        private val currency: String,
        private val amount: String
    ) : TrackingEvent(
        value = "onboard delights voucher click",
        category = "onboard delights voucher ",
        action = "click",
        label = "$currency $amount voucher | home"
    )

    /**
     * This is the same as the home-screen voucher event except for the trailing "| trip assistant"
     * in the label.
     */
    data class ClickOnVoucherMoreDetailsOnLorvaTo(
        private val currency: String,
        private val amount: String
    ) : TrackingEvent(
        value = "onboard delights voucher click",
        category = "onboard delights voucher ",
        action = "click",
        label = "$currency $amount voucher | trip assistant"
    )

    data object ClickCalteVioNotification : TrackingEvent(
        value = "click onboard menu cont notification",
        category = "notification",
        action = "click",
        label = "onboard menu cont notification | show menu"
    ) {
        // This mutates the shared singleton, so the new label stays in place for every later use
        // of ClickCalteVioNotification in the process. Calling it again with another flavor
        // overwrites the label, and nothing restores the plain label. For example, flavor "veg"
        // gives "onboard menu cont notification | menuFlavor:veg | show menu".
        fun withMenuFlavor(flavor: String): ClickCalteVioNotification {
            label = "onboard menu cont notification | menuFlavor:$flavor | show menu"
            return this
        }
    }

    data object ClickOnboardingCarouselNext : TrackingEvent(
        value = "click next onboarding carousel",
        category = "onboarding",
        action = "click",
        label = "next button"
    )

    data object ClickOnboardingCarouselSkip : TrackingEvent(
        value = "click skip onboarding carousel",
        category = "onboarding",
        action = "click",
        label = "skip button"
    )

    data object ClickOnboardingGoToProfileLoginEnforced : TrackingEvent(
        value = "login onboarding go to profile - enforced",
        category = "onboarding",
        action = "click",
        label = "login button enforced"
    )

    data object ClickOnboardingGoToProfileLoginInfinityLoop : TrackingEvent(
        value = "login onboarding go to profile - loop",
        category = "onboarding",
        action = "click",
        label = "login button infinity loop"
    )

    data object ClickOnboardingGoToProfileRegisterEnforced : TrackingEvent(
        value = "register onboarding go to profile - enforced",
        category = "onboarding",
        action = "click",
        label = "register button enforced"
    )

    data object ClickOnboardingGoToProfileRegisterInfinityLoop : TrackingEvent(
        value = "register onboarding go to profile - loop",
        category = "onboarding",
        action = "click",
        label = "register button infinity loop"
    )

    /**
     * The category and label match ClickOnboardingCarouselNext, so only the value separates the
     * welcome screen from the carousel.
     */
    data object ClickOnboardingWelcomeText : TrackingEvent(
        value = "click next onboarding welcome screen",
        category = "onboarding",
        action = "click",
        label = "next button"
    )

    data object ClickPassengerReceipts : TrackingEvent(
        value = "click passenger receipts",
        category = "more menu",
        action = "click",
        label = "passenger receipts"
    )

    data object ClickPassengerRights : TrackingEvent(
        value = "click passenger rights",
        category = "more menu",
        action = "click",
        label = "passenger rights"
    )

    data object ClickPassengerRightsLink : TrackingEvent(
        value = "click passenger rights link",
        category = "irregularities overview",
        action = "click",
        label = "passenger rights link"
    )

    data object ClickPaxWaitListedNotification : TrackingEvent(
        value = "click pax wait listed notification",
        category = "notification",
        action = "click",
        label = "pax wait listed notification | show trip assistant"
    )

    data object ClickSolleDorServicesAirportItemOnOverviewScreen : TrackingEvent(
        value = "click honfcl prem services airport item",
        category = "honfcl prem services",
        action = "click",
        label = null
    ) {
        // The label is null until this is called. Because the object is a singleton, the label set
        // here persists for later sends until the next call. For example, "x" gives "honfcl prem
        // services airport item x".
        fun withLabel(labelToApply: String) = this@ClickSolleDorServicesAirportItemOnOverviewScreen.apply { label = "honfcl prem services airport item $labelToApply" }
    }

    data object ClickSolleDorServicesButtonOnLorvaTo : TrackingEvent(
        value = "click honfcl prem services text teaser",
        category = "trip assistant",
        action = "click",
        label = null
    ) {
        /**
         * The label is null until this runs, and then it is kept on the singleton for later sends.
         * For example, isHON = true and isFirstClass = false give "honfcl prem services text
         * teaser | hon:true | firstClass:false".
         */
        fun withHonAndFirstClass(isHON: Boolean, isFirstClass: Boolean) = this@ClickSolleDorServicesButtonOnLorvaTo.apply {
            label = "honfcl prem services text teaser | hon:$isHON | firstClass:$isFirstClass"
        }
    }

    data object ClickSolleDorServicesLoungeButton : TrackingEvent(
        value = "click honfcl prem services lounge button",
        category = "honfcl prem services",
        action = "click",
        label = null
    ) {
        /**
         * This works like the airport item's withLabel. The label starts as null, and the last
         * value applied stays on the shared object.
         */
        fun withLabel(labelToApply: String) = this@ClickSolleDorServicesLoungeButton.apply { label = "honfcl prem services lounge button $labelToApply" }
    }

    data object ClickPets : TrackingEvent(
        value = "click pets",
        category = "more menu",
        action = "click",
        label = "pets"
    )

    data object ClickPmaAdvanceSeatReservationNotification : TrackingEvent(
        value = "click perfect moment ancillary advance seat reservation notification",
        category = "notification",
        action = "click",
        label = "perfect moment ancillary advance seat notification reservation | show manage my booking"
    )

}
