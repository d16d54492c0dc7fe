/*
 * Lists sixteen categories mixing status tones, travel classes, MAM tiers and a disabled state.
 */
package app.ui.style

enum class SeatCategory {
    PRIMARY,
    SECONDARY,
    INFO,
    SUCCESS,
    WARNING,
    ERROR,
    ECONOMY_CLASS,
    PREMIUM_CLASS,
    BUSINESS_CLASS,
    FIRST_CLASS,
    MIXED_CLASS,
    MAM_MEMBER,
    MAM_FREQ_TRAVELLER,
    MAM_SENATOR,
    MAM_HON_MEMBER,
    DISABLED
}
