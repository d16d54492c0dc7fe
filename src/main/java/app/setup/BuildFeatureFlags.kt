package app.setup

import app.config2.StaticFeatureFlags

/**
 * The switches fixed in this build: every one as StaticFeatureFlags declares it. Open, so a build
 * that turns a feature on overrides only that switch. This build publishes the launcher shortcuts
 * and offers the destination finder in the booking search's destination chooser (FT10), multi-stop
 * trips in the booking search (isMultiStopEnabled), and the trips' discount vouchers; a trip
 * assistant card's details button opens the flight details, and the
 * baggage drop card's button the hand baggage dimensions page (isGoEnabled); while a trip's flight is under way,
 * the app's return to the foreground asks for a rating of the app (ratingDialogEnabled); the trip assistant offers a
 * HON Circle member's or First Class passenger's trip its airport services package (isHonFirstClassFeatureEnabled);
 * the user's privacy choices are kept by Tealium's consent manager (isTealiumConsentEnabled).
 */
open class BuildFeatureFlags : StaticFeatureFlags {
    override fun isShortcutsEnabled(): Boolean = true
    override val FT10: Boolean get() = true
    override val isMultiStopEnabled: Boolean get() = true
    override fun isDiscountVoucherEnabled(): Boolean = true
    override val isFlightDetailsEnabled: Boolean get() = true
    override val isGoEnabled: Boolean get() = true
    override val ratingDialogEnabled: Boolean get() = true
    override val isHonFirstClassFeatureEnabled: Boolean get() = true
    override val isTealiumConsentEnabled: Boolean get() = true
}
