/*
 * Declares boolean switches as an interface whose getters mostly return fixed defaults, so an
 * implementation overrides only the flags it needs to change. Each default is a getter with no
 * backing field, so an override may be a constant, a stored property or a value computed on every
 * read. Thirteen flags default to true, twenty-six default to false, and seven have no default at
 * all.
 */
package app.config2

interface FeatureFlags3 {
    val isEnableDelayedFlightDecline: Boolean get() = false
    val isNewFlightStatus: Boolean get() = false
    val is2024TripListRedesign: Boolean get() = false
    val isTripEventStatusEnabled: Boolean get() = false
    val isSimplifiedFfpTier: Boolean get() = false
    val isNewCheckInFlowEnabled: Boolean get() = false
    val isPartnerBenefitsEnabled: Boolean get() = false
    val isOfferLivePopupEnabled: Boolean get() = false
    val isOfferLiveReportingEnabled: Boolean get() = false
    /**
     * Defaults to true, unlike most flags around it, so this one stays on unless an implementation
     * returns false.
     */
    val isShowInfantChargesEnabled: Boolean get() = true
    val isSamlSsoEnabled: Boolean get() = false
    val isBusinessProfileEnabled: Boolean get() = false
    val isTripsTabCheckinTileEnabled: Boolean get() = true
    val isUseBookerForAekEnabled: Boolean get() = false
    val isDocumentExpirySortEnabled: Boolean get() = false
    val isPerfectMomentAncillariesEnabled: Boolean get() = false
    val isAlwaysTurnOffVideoPreviewOnWalkthrough: Boolean get() = true
    val isUpcomingFlightCountInFavoritesEnabled: Boolean get() = false
    val isPaymentLinkEnabled: Boolean get() = false
    val isRebookedFlightFixEnabled: Boolean get() = false
    val isModuleNavigationPrototypeEnabled: Boolean get() = false
    val isEnableProgramsTabSwipeGuideline: Boolean get() = true
    val isBoardingPassPageSwiping: Boolean get() = true
    val isEnabledNewFFACardBenefits: Boolean get() = false
    val isLiveActivityEnabled: Boolean get() = false
    /**
     * No default: this flag and six others must be supplied by every implementation, or it won't
     * compile.
     */
    val isCountdownEnabled: Boolean

    val isEnabledSysaVikImpactedPax: Boolean get() = false
    val isVmEnabled: Boolean get() = false
    val isSearchResultMessageEnabled: Boolean get() = false
    val isDeeplinkUrlAdapterEnabled: Boolean
    val isTabSwipeEnabled: Boolean
    val is2024TripsTabRedesignUseCasesForOtherScreensEnabled: Boolean
    val isCourteousTierEnabled: Boolean get() = false
    val isWebCheckIniOSGBEnabled: Boolean get() = true
    val isDiningVoucherPopupEnabled: Boolean get() = true
    val isNonBCLPbPromoEnabled: Boolean get() = true
    val isSwapSegmentButtonEnabled: Boolean get() = true
    val isTripsTabRedesignOfSegmentIsDownScreenEnabled: Boolean
    val is2025TripsTabRedesignEnabled: Boolean get() = false
    val isEnabledCheckoutAek: Boolean get() = false
    val isPaxConnectEnabled: Boolean get() = true
    val isCabinBaggageOnboardingEnabled: Boolean get() = true
    val isNewSearchFlowFlexibleDatesOptionsEnabled: Boolean get() = true
    /**
     * Abstract, like the next flag, so each implementation must state both authorization values
     * itself.
     */
    val isAirlineAuthorizationEnabled: Boolean
    val isAirlineAuthorizationTokenSecured: Boolean
    val isFilterShowMoreOptionsEnabled: Boolean get() = true
}
