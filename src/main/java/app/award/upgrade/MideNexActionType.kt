package app.award.upgrade

/**
 * The kind of a [MideNexAction]. No caller names its entries yet.
 */
enum class MideNexActionType
