package badge

/**
 * The membership tiers a status badge can show; UNKNOWN stands for a tier without a badge.
 */
enum class BadgeType {
    SENATOR,
    HON,
    FREQUENT_TRAVELLER,
    UNKNOWN,
}
