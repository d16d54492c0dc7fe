/*
 * Lists three premium cabins: premium economy, business and first.
 */
package card.layers

enum class PremiumCabin {
    PREMIUM_ECONOMY,
    BUSINESS,
    FIRST
}
