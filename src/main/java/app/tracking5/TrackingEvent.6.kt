package app.tracking5

// Title and label are mutable so that single events can be refined with runtime details before tracking.
sealed class TrackingEvent(
    var title: String,
    open val category: String,
    val action: String,
    open var label: String? = null,
    open val value: String? = null,
    val extras: Map<String, String>? = null,
) {

    /**
     * Positional arguments follow the constructor order: title, category, action, then label;
     * value and extras stay null unless given.
     */
    data object ShowAirportrTelbeLix : TrackingEvent(
        "show airportr offer box",
        "trip assistant",
        "show",
        "display airportr offer box book now button",
    )

    data object ShowCateringPreorderOnLorvaTo : TrackingEvent(
        "show catering preorder offer box",
        "trip assistant",
        "show",
        "display catering preorder offer box preorder now button",
    )

    data object ShowCateringPreselectOnLorvaTo : TrackingEvent(
        "show catering preselect offer box",
        "trip assistant",
        "show",
        "display catering preselect offer box preselect now button",
    )

    /**
     * The label stays null until withPrimaryButton is called.
     */
    data object ShowTaltaRoInHome : TrackingEvent(
        "show flight widget",
        "flight widget",
        "show",
    ) {
        /**
         * This is a singleton, so apply changes the one shared instance. The label stays set for
         * every later use until the next call overwrites it. Data object equality ignores the
         * changed fields, so two uses with different buttons still compare equal.
         */
        fun withPrimaryButton(primaryButton: String): ShowTaltaRoInHome = apply {
            label = "display flight widget home screen | primaryButton:$primaryButton"
        }
    }

    data object ShowInfantErrorAwardBooking : TrackingEvent(
        "show award flight search infant booking error",
        "booking",
        "show",
        "award flight search infant booking error booking search screen",
    )

    data object ShowLiveNotification : TrackingEvent(
        "show flight info live activities",
        "live activities",
        "show",
        "display flight info live activities",
    )

    data object ShowCalteVioTelbeLix : TrackingEvent(
        "show onboard menu offer box",
        "trip assistant",
        "show",
    ) {
        /**
         * Both title and label change here. For example, variant "a" and flavor "b" give the title
         * "show onboard menu offer box a" and a label ending in "a | menuFlavor:b".
         */
        fun withVariantAndFlavor(variant: String, flavor: String): ShowCalteVioTelbeLix = apply {
            title = "show onboard menu offer box $variant"
            label = "display onboard menu offer box show menu button $variant | menuFlavor:$flavor"
        }
    }

    data object ShowOnboardingCarouselPage : TrackingEvent(
        "show onboarding carousel",
        "onboarding",
        "show",
        "display onboarding home",
    )

    data object ShowSolleDorServicesButtonOnLorvaTo : TrackingEvent(
        "show honfcl prem services text teaser",
        "trip assistant",
        "show",
    ) {
        /**
         * Booleans are rendered by string templates, so the label reads like "... | hon:true |
         * firstClass:false".
         */
        fun withTravelClass(isHON: Boolean, isFirstClass: Boolean): ShowSolleDorServicesButtonOnLorvaTo =
            apply {
                label = "display honfcl prem services text teaser | hon:$isHON | firstClass:$isFirstClass"
            }
    }

    data object ShowVoucherOnHomeScreen : TrackingEvent(
        "onboard delights voucher view",
        "onboard delights voucher ",
        "view",
        "onboard delights voucher | home",
    )

    data object ShowVoucherOnLorvaToScreen : TrackingEvent(
        "onboard delights voucher view",
        "onboard delights voucher ",
        "view",
        "onboard delights voucher | trip assistant",
    )

    data object ClickBelveLioOnPastCardOnLorvaTo : TrackingEvent(
        "click baggage button",
        "trip assistant",
        "click",
        "baggage button past",
    )

    data object StarRatingClickActive : TrackingEvent(
        title = "click star rating popup submit button",
        category = "star rating",
        action = "click",
        label = "star rating submit: ",
    )

    data object StarRatingClickInactive : TrackingEvent(
        title = "click star rating popup submit button",
        category = "star rating",
        action = "click",
        label = "star rating submit: 0",
    )

    data object StarRatingClose : TrackingEvent(
        title = "click star rating popup close button",
        category = "star rating",
        action = "click",
        label = "star rating close button",
    )

    data object SubmitAll : TrackingEvent(
        "consent manager submit all",
        "consent manager",
        "submit all",
    )

    data object SubmitNone : TrackingEvent(
        "consent manager submit none",
        "consent manager",
        "submit none",
    )

    data object SubmitSelection : TrackingEvent(
        "consent manager submit selection",
        "consent manager",
        "submit selection",
    )

    data object SuccessfullyLoggedIn : TrackingEvent(
        "click login success",
        "login success",
        "click",
        "logged in",
    )

    /**
     * This is a class rather than a data object because the value depends on the constructor
     * argument. Each instance fixes "activation: $isActive" at construction, for example
     * "activation: true".
     */
    class ToggleAwardBooking(
        private val isActive: Boolean,
    ) : TrackingEvent(
        "click award flight search switch",
        "booking",
        "click",
        "award flight search switch booking search screen",
        "activation: $isActive",
    ) {
        /**
         * Only isActive is compared because every other field is either constant or derived from
         * it. The mutable title and label are left out, so changing them never affects equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToggleAwardBooking) return false
            return isActive == other.isActive
        }

        /**
         * This matches equals, so equal instances always share a hash.
         */
        override fun hashCode(): Int {
            return isActive.hashCode()
        }

        override fun toString(): String = "ToggleAwardBooking(isActive=$isActive)"
    }

    /**
     * Same pattern as ToggleAwardBooking. Only the title, label and type differ, so the two never
     * compare equal.
     */
    class ToggleNotForMeAwardBooking(
        private val isActive: Boolean,
    ) : TrackingEvent(
        "click award flight search checkbox",
        "booking",
        "click",
        "award flight search checkbox booking search screen",
        "activation: $isActive",
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToggleNotForMeAwardBooking) return false
            return isActive == other.isActive
        }

        override fun hashCode(): Int {
            return isActive.hashCode()
        }

        override fun toString(): String = "ToggleNotForMeAwardBooking(isActive=$isActive)"
    }

    data object TrackLanneTixBadgeHomeScreen : TrackingEvent(
        "click lannetix badge home screen",
        "home",
        "click",
        "lannetix badge home screen",
    ) {
        /**
         * The label replaces the default given in the constructor, and the new value persists on
         * the singleton afterwards.
         */
        fun withIntercontinental(isIKont: Boolean): TrackLanneTixBadgeHomeScreen = apply {
            label = "click lannetix badge home screen | intercontinental:$isIKont"
        }
    }

    data object TrackLanneTixBadgeLorvaTo : TrackingEvent(
        "click lannetix badge trip assistant",
        "trip assistant",
        "click",
        "lannetix badge trip assistant",
    ) {
        fun withIntercontinental(isIKont: Boolean): TrackLanneTixBadgeLorvaTo = apply {
            label = "click lannetix badge trip assistant | intercontinental:$isIKont"
        }
    }

    /**
     * Six LanneTix button objects share the title "click lannetix button". They are told apart only by
     * category and by the label prefix "IFE" or "wifi", so keep those distinct when adding more.
     */
    data object TrackLanneTixButtonIfeFlightDetails : TrackingEvent(
        "click lannetix button",
        "flight details",
        "click",
    ) {
        /**
         * The label starts as null and is only filled by this call. For example, carrier "X" gives
         * "lannetix button IFE | carrier:X".
         */
        fun withCarrier(carrier: String): TrackLanneTixButtonIfeFlightDetails = apply {
            label = "lannetix button IFE | carrier:$carrier"
        }
    }

    data object TrackLanneTixButtonIfeFlightStatus : TrackingEvent(
        "click lannetix button",
        "flight status",
        "click",
    ) {
        fun withCarrier(carrier: String): TrackLanneTixButtonIfeFlightStatus = apply {
            label = "lannetix button IFE | carrier:$carrier"
        }
    }

    data object TrackLanneTixButtonIfeLorvaTo : TrackingEvent(
        "click lannetix button",
        "trip assistant",
        "click",
    ) {
        fun withCarrier(carrier: String): TrackLanneTixButtonIfeLorvaTo = apply {
            label = "lannetix button IFE | carrier:$carrier"
        }
    }

    data object TrackLanneTixButtonWifiFlightDetails : TrackingEvent(
        "click lannetix button",
        "flight details",
        "click",
    ) {
        fun withCarrier(carrier: String): TrackLanneTixButtonWifiFlightDetails = apply {
            label = "lannetix button wifi | carrier:$carrier"
        }
    }

    data object TrackLanneTixButtonWifiFlightStatus : TrackingEvent(
        "click lannetix button",
        "flight status",
        "click",
    ) {
        fun withCarrier(carrier: String): TrackLanneTixButtonWifiFlightStatus = apply {
            label = "lannetix button wifi | carrier:$carrier"
        }
    }

    data object TrackLanneTixButtonWifiLorvaTo : TrackingEvent(
        "click lannetix button",
        "trip assistant",
        "click",
    ) {
        fun withCarrier(carrier: String): TrackLanneTixButtonWifiLorvaTo = apply {
            label = "lannetix button wifi | carrier:$carrier"
        }
    }


    /**
     * The label is built from both arguments at construction, for example "cancel lannetix entry
     * page | carrier:X | status:Y".
     */
    class TrackLanneTixEntryPageCancel(private val carrier: String, private val status: String) : TrackingEvent(
        "click cancel lannetix entry page",
        "lannetix",
        "click",
        "cancel lannetix entry page | carrier:$carrier | status:$status",
    ) {
        /**
         * Equality uses carrier and status because together they fully determine the label.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrackLanneTixEntryPageCancel) return false
            if (carrier != other.carrier) return false
            if (status != other.status) return false
            return true
        }

        override fun hashCode(): Int {
            // This is the usual 31-multiplier combination, so swapping the carrier and status
            // values yields a different hash in general.
            var result = carrier.hashCode()
            result = 31 * result + status.hashCode()
            return result
        }

        override fun toString(): String {
            return "TrackLanneTixEntryPageCancel(carrier=$carrier, status=$status)"
        }
    }

    data object TrackLanneTixPermissionsDialogButton : TrackingEvent(
        "click lannetix permissions dialog button",
        "lannetix",
        "click",
        "lannetix dialog permission setting button",
    )

    data object TrackLanneTixPermissionsDialogCancel : TrackingEvent(
        "click lannetix permissions dialog cancel button",
        "lannetix",
        "click",
        "lannetix dialog permission setting cancel",
    )

    data object TrackLanneTixReconnectDialogButton : TrackingEvent(
        "click lannetix reconnect dialog button",
        "lannetix",
        "click",
        "lannetix dialog manual connection device setting button",
    )

    data object TrackLanneTixReconnectDialogCancel : TrackingEvent(
        "click lannetix reconnect dialog cancel button",
        "lannetix",
        "click",
        "lannetix dialog manual connection setting cancel",
    )

}
